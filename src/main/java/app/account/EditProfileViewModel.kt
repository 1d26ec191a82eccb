/*
 * Holds the edit-profile screen state and turns each ProfileAction into state changes and settings
 * saves. Load collects repository.fetchMe and copies every successful result into a server
 * baseline, reseeding the editable name and bio text only when the baseline changed. Change
 * actions touch only the editable text. Each Save action first writes the new value into _state,
 * then, if it differs from the previous value, launches repository.saveSettings and records every
 * emitted result in that field's own loading state. The mock response each save builds comes from
 * extractUser, so it is null unless a Load has succeeded. Depending on the action, appViewModel
 * receives requestDismiss, navigateWithFlag or no call.
 */
package app.account

import com.apollographql.apollo.api.Optional
import kotlinx.datetime.LocalDate
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import api.graphql.SettingsInput
import api.graphql.Sex
import app.core.Result
import app.core.Result.IdleState
import app.core.Result.SuccessState
import app.core.convertTo
import app.core.defaultLengthUnit
import app.core.parseLengthUnit
import app.core.weightOf
import app.core.measureOf
import app.core.Height
import app.core.Weight
import app.graphql.FetchMeQuery
import app.graphql.SaveSettingsMutation
import app.graphql.fragment.MeFields
import app.mapping.resolveMassUnit
import app.sync.DataRepository
import io.nacular.measured.units.Length
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * repository supplies the profile fetch and settings save flows, and appViewModel receives the
 * dismiss and navigation calls that follow saves.
 */
class EditProfileViewModel(
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {

    /**
     * Immutable snapshot of the screen, always replaced through copy inside _state.update;
     * editable text lives apart from the server baseline so unsaved typing survives refetches.
     */
    data class ProfileEditState(
        // Local edits — seeded from server, then only changed by the user.
        val editableName: TextFieldValue = TextFieldValue(""),
        val editableBio: TextFieldValue = TextFieldValue(""),
        // Last-saved values from server. Baseline for all dirty checks.
        // null means not yet loaded from server.
        val displayName: String? = null,
        val bio: String? = null,
        val age: Int? = null,
        val sex: Sex? = null,
        val height: Height? = null,
        val unitHeight: Length = Length.defaultLengthUnit,
        val bodyFat: Double? = null,
        val journeyStartDate: LocalDate? = null,
        val journeyStartWeight: Weight? = null,

        // Profile load state
        val loadingState: Result<FetchMeQuery.Data> = IdleState,

        // Per-action save loading states
        val saveNameLoadingState: Result<SaveSettingsMutation.Data> = IdleState,
        val saveBioLoadingState: Result<SaveSettingsMutation.Data> = IdleState,
        val saveAgeLoadingState: Result<SaveSettingsMutation.Data> = IdleState,
        val saveSexLoadingState: Result<SaveSettingsMutation.Data> = IdleState,
        val saveHeightLoadingState: Result<SaveSettingsMutation.Data> = IdleState,
        val saveBodyFatLoadingState: Result<SaveSettingsMutation.Data> = IdleState,
        val saveUnitHeightLoadingState: Result<SaveSettingsMutation.Data> = IdleState,

        val saveLoadingState: Result<SaveSettingsMutation.Data> = IdleState,
    ) {
        // Name: dirty when edit differs from server (null treated as empty string).
        val editableNameEmpty: Boolean get() = editableName.text.isEmpty()
        /**
         * Example: displayName null and editableName "" compares "" with "", so a profile that has
         * not loaded and an empty field do not count as dirty; "Al" against "Al" is also clean.
         */
        private val displayNameChanged: Boolean get() = editableName.text != (displayName ?: "")

        // Bio
        val editableBioEmpty: Boolean get() = editableBio.text.isEmpty()
        /**
         * Same null-as-empty rule as the name: bio null and an empty field are not dirty, while
         * any typed text against a null bio is.
         */
        private val bioChanged: Boolean get() = editableBio.text != (bio ?: "")

        /**
         * Only name and bio feed this flag, because every other field is written by its Save
         * action at once and has no separate editable copy.
         */
        val hasChanges: Boolean
            get() = displayNameChanged || bioChanged
    }

    /**
     * All screen state lives here; every writer uses update with copy, so concurrent coroutines
     * each apply their change to the latest value.
     */
    private val _state = MutableStateFlow(ProfileEditState())
    val state: StateFlow<ProfileEditState> = _state.asStateFlow()

    /**
     * Change actions edit only local text, each Save action persists one field, and SaveAndLeave
     * persists name and bio in a single request.
     */
    sealed class ProfileAction {
        data object Load : ProfileAction()
        data class ChangeName(val name: TextFieldValue) : ProfileAction()
        data class ChangeBio(val bio: TextFieldValue) : ProfileAction()
        data class SaveName(val name: String) : ProfileAction()
        data class SaveBio(val bio: String) : ProfileAction()
        data class SaveAge(val age: Int) : ProfileAction()
        data class SaveSex(val sex: Sex) : ProfileAction()
        data class SaveHeight(val height: Height) : ProfileAction()
        data class SaveBodyFat(val bodyFat: Double) : ProfileAction()
        data class SaveHeightUnit(val unit: Length) : ProfileAction()
        data object SaveAndLeave : ProfileAction()
    }

    /**
     * Reads the state at call time, so it returns MeFields only while the latest fetch result is a
     * SuccessState with a non-null me; during loading, after an error or before any Load it
     * returns null.
     */
    private fun extractUser(): MeFields?{
        val loadingState = state.value.loadingState

        return when {
            loadingState is SuccessState<FetchMeQuery.Data> -> loadingState.data.me?.meFields
            else ->
                null
        }
    }

    /**
     * Every action runs in a new coroutine in viewModelScope. The save coroutines launched inside
     * are its children, so joining the returned Job waits until their save flows finish
     * collecting.
     */
    fun dispatch(action: ProfileAction): Job = viewModelScope.launch {
        when (action) {
            is ProfileAction.Load -> {
                // While currentJob is set, a second Load returns at once, so only one fetchMe
                // collection feeds the state.
                if (currentJob != null) return@launch
                currentJob = launch {
                    // Every emission, including loading and error results, is stored in
                    // loadingState first, and only a success goes on to reseed the fields.
                    repository.fetchMe().collect { result ->
                        _state.update { it.copy(loadingState = result) }
                        if (result is SuccessState<FetchMeQuery.Data>) {
                            // When me is null the reseed is skipped, but loadingState already
                            // holds the success from the line above.
                            val me = result.data.me?.meFields ?: return@collect
                            // Height is built only when both the height value and a parsable unit
                            // exist; a missing or unparsable unit leaves height null even if the
                            // server sent a number.
                            val loadedUnitHeight = me.unitHeight?.parseLengthUnit()
                            val loadedHeight = me.height?.let { heightValue ->
                                loadedUnitHeight?.let { unit ->
                                    heightValue.measureOf().convertTo(unit)
                                }
                            }
                            // The journey start weight is converted to the unit that
                            // resolveMassUnit picks for this user.
                            val loadedJourneyStartWeight = me.journeyStartWeight
                                ?.weightOf()
                                ?.convertTo(me.resolveMassUnit())
                            // Example: baseline "Ann" while the user has typed "Anna" unsaved. A
                            // refetch returning "Ann" keeps "Anna", but a refetch returning "Bob"
                            // replaces the edit with "Bob" and puts the cursor at TextRange(3),
                            // the end.
                            _state.update { s ->
                                val name = me.displayName.orEmpty()
                                val bio = me.bio.orEmpty()
                                s.copy(
                                    // Reseed editable fields only when the server value changed
                                    editableName = if (s.displayName != name)
                                        TextFieldValue(name, TextRange(name.length)) else s.editableName,
                                    editableBio = if (s.bio != bio)
                                        TextFieldValue(bio, TextRange(bio.length)) else s.editableBio,
                                    displayName = me.displayName.orEmpty(),
                                    bio = me.bio.orEmpty(),
                                    age = me.age,
                                    sex = me.sex,
                                    height = loadedHeight,
                                    unitHeight = loadedUnitHeight
                                        ?: Length.defaultLengthUnit,
                                    bodyFat = me.bodyFatPercentage,
                                    journeyStartDate = me.journeyStartDate,
                                    journeyStartWeight = loadedJourneyStartWeight,
                                )
                            }
                        }
                    }
                }
            }

            is ProfileAction.ChangeName -> {
                // Only the editable copy changes, so hasChanges now reflects the difference from
                // the server baseline.
                _state.update { it.copy(editableName = action.name) }
            }

            is ProfileAction.ChangeBio -> {
                _state.update { it.copy(editableBio = action.bio) }
            }

            is ProfileAction.SaveName -> {
                // old is read before the update so the change check compares against the previous
                // baseline and not the value just written.
                val name = action.name
                val old = _state.value.displayName
                _state.update {
                    it.copy(
                        displayName = name,
                        editableName = TextFieldValue(name, TextRange(name.length)),
                    )
                }
                // Dismissal is requested before the request finishes and even when the name is
                // unchanged, in which case no request is sent.
                appViewModel.requestDismiss()
                if (name != old) {
                    launch {
                        // Copy of the last loaded user with only the saved field replaced, wrapped
                        // in the SaveSettingsMutation response shape with typename "Me" and the
                        // user's id; it is null when no successful load is held.
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(displayName = name),
                                ),
                            )
                        }
                        // Each result of the save flow goes into saveNameLoadingState, so this
                        // field's progress is tracked apart from the others; the baseline is not
                        // rolled back on error.
                        repository.saveSettings(
                            SettingsInput(displayName = Optional.present(name)),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveNameLoadingState = result) }
                        }
                    }
                }
            }

            is ProfileAction.SaveBio -> {
                // Same sequence as SaveName: the baseline and cursor-at-end text are set first,
                // dismissal is requested, and a request is sent only when the bio differs from
                // old.
                val bio = action.bio
                val old = _state.value.bio
                _state.update {
                    it.copy(
                        bio = bio,
                        editableBio = TextFieldValue(bio, TextRange(bio.length)),
                    )
                }
                appViewModel.requestDismiss()
                if (bio != old) {
                    launch {
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(bio = bio),
                                ),
                            )
                        }
                        repository.saveSettings(
                            SettingsInput(bio = Optional.present(bio)),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveBioLoadingState = result) }
                        }
                    }
                }
            }

            is ProfileAction.SaveAge -> {
                // The age is stored at once; the request below runs only if it differs from the
                // previous value, including when that value was null.
                val age = action.age
                val old = _state.value.age
                _state.update { it.copy(age = age) }
                if (age != old) {
                    launch {
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(age = age),
                                ),
                            )
                        }
                        repository.saveSettings(
                            SettingsInput(age = Optional.present(age)),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveAgeLoadingState = result) }
                        }
                    }
                }
                // launch returns immediately, so navigation happens without waiting for the save,
                // and also when nothing was sent.
                appViewModel.navigateWithFlag()
            }

            is ProfileAction.SaveSex -> {
                val sex = action.sex
                val old = _state.value.sex
                // Same sequence as SaveAge, tracked in saveSexLoadingState.
                _state.update { it.copy(sex = sex) }
                if (sex != old) {
                    launch {
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(sex = sex),
                                ),
                            )
                        }
                        repository.saveSettings(
                            SettingsInput(sex = Optional.present(sex)),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveSexLoadingState = result) }
                        }
                    }
                }
                appViewModel.navigateWithFlag()
            }

            is ProfileAction.SaveHeight -> {
                val old = _state.value.height
                // State keeps the height converted into the current display unit, while the change
                // check below compares action.height as given.
                _state.update { it.copy(height = action.height.convertTo(it.unitHeight)) }
                if (action.height != old) {
                    launch {
                        // Height is sent to the server in the default length unit
                        val apiValue = action.height `in` Length.defaultLengthUnit
                        // The mock carries apiValue, the same number sent in the input, so both
                        // describe the height in the default unit.
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(height = apiValue),
                                ),
                            )
                        }
                        // Results go to saveHeightLoadingState; navigation below again does not
                        // wait for them.
                        repository.saveSettings(
                            SettingsInput(height = Optional.present(apiValue)),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveHeightLoadingState = result) }
                        }
                    }
                }
                appViewModel.navigateWithFlag()
            }

            is ProfileAction.SaveBodyFat -> {
                val bodyFat = action.bodyFat
                val old = _state.value.bodyFat
                // The change check uses exact Double equality, so any difference in the value
                // triggers a request.
                _state.update { it.copy(bodyFat = bodyFat) }
                if (bodyFat != old) {
                    launch {
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(bodyFatPercentage = bodyFat),
                                ),
                            )
                        }
                        repository.saveSettings(
                            SettingsInput(bodyFatPercentage = Optional.present(bodyFat)),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveBodyFatLoadingState = result) }
                        }
                    }
                }
                appViewModel.navigateWithFlag()
            }

            is ProfileAction.SaveHeightUnit -> {
                // Only the unit is stored; the height already in state keeps its current unit here
                // and is converted into the new unit on the next successful Load.
                val lengthUnit = action.unit
                val old = _state.value.unitHeight
                _state.update { it.copy(unitHeight = lengthUnit) }
                if (lengthUnit != old) {
                    launch {
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(unitHeight = lengthUnit.suffix),
                                ),
                            )
                        }
                        // The unit is sent as its suffix string, the form Load later reads back
                        // through parseLengthUnit. This branch calls neither requestDismiss nor
                        // navigateWithFlag.
                        repository.saveSettings(
                            SettingsInput(unitHeight = Optional.present(lengthUnit.suffix)),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveUnitHeightLoadingState = result) }
                        }
                    }
                }
            }


            is ProfileAction.SaveAndLeave -> {
                // The full TextFieldValues, with selection, and the old baselines are captured
                // before any update so the error path can restore them exactly.
                val currentName = _state.value.editableName
                val currentBio = _state.value.editableBio
                val oldDisplayName = _state.value.displayName
                val oldBio = _state.value.bio

                // Moving the edits into the baseline makes hasChanges false at once.
                _state.update { it.copy(displayName = currentName.text, bio = currentBio.text) }
                appViewModel.requestDismiss()

                // Same null-as-empty test as the state's dirty checks; if either field changed,
                // both values are sent in one request.
                if ((currentName.text != (oldDisplayName ?: "")) || (currentBio.text != (oldBio ?: ""))) {
                    launch {
                        val mock = extractUser()?.let { user ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    __typename = "Me",
                                    id = user.id,
                                    meFields = user.copy(displayName = currentName.text, bio = currentBio.text),
                                ),
                            )
                        }
                        repository.saveSettings(
                            SettingsInput(
                                displayName = Optional.present(currentName.text),
                                bio = Optional.present(currentBio.text),
                            ),
                            mock,
                        ).collect { result ->
                            _state.update { it.copy(saveLoadingState = result) }
                            // Navigation waits for a confirmed success here, unlike the
                            // single-field saves; results that are neither success nor error are
                            // only recorded in saveLoadingState.
                            if (result.isSuccess) {
                                appViewModel.navigateWithFlag()
                            } else if (result.isError) {
                                // Restore the unsaved edits and the previous server values
                                _state.update { it.copy(
                                    editableName = currentName,
                                    editableBio = currentBio,
                                    displayName = oldDisplayName,
                                    bio = oldBio
                                ) }
                            }
                        }
                    }
                }
            }
        }
    }
}

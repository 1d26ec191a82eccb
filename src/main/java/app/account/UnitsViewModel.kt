/*
 * Holds the unit settings screen's state and turns user actions into state changes and saves. Each
 * call to dispatch launches one coroutine in viewModelScope. Load starts one long-lived collection
 * of the repository's "me" flow, which fills in units, providers and the reminder flag. Toggle
 * actions only flip the expanded flags. The Set actions update the unit in state at once, then
 * send a settings save whose progress goes into a per-unit loading state.
 */
package app.account

import api.graphql.ProviderType
import api.graphql.SettingsInput
import app.core.Result
import app.core.defaultLengthUnit
import app.core.defaultWeightUnit
import app.core.onValue
import app.core.apiValue
import app.core.parseLengthUnit
import app.core.parseWeightUnit
import app.graphql.FetchMeQuery
import app.graphql.SaveSettingsMutation
import app.graphql.fragment.MeFields
import app.graphql.fragment.ProviderInfo
import app.sync.DataRepository
import androidx.lifecycle.viewModelScope
import units.HeightUnit
import units.WeightUnit
import com.apollographql.apollo.api.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UnitsViewModel(private val repository: DataRepository) : BaseViewModel() {

    /**
     * Immutable snapshot published through state; every change replaces it with a copy inside
     * mutableState.update.
     */
    data class State(
        val unitHeight: HeightUnit = HeightUnit.defaultLengthUnit,
        val unitWeight: WeightUnit = WeightUnit.defaultWeightUnit,
        val weightInputExpanded: Boolean = false,
        val heightInputExpanded: Boolean = false,
        val meFields: MeFields? = null,
        val loadingState: Result<*> = Result.Idle,
        val saveWeightUnitLoadingState: Result<*> = Result.Idle,
        val saveHeightUnitLoadingState: Result<*> = Result.Idle,
        val providers: List<ProviderInfo> = emptyList(),
        val remindToLinkAccount: Boolean = false
    ) {
        /**
         * True when no provider other than WITHINGS is linked: an empty list or [WITHINGS] both
         * give true, while [WITHINGS, any other] gives false.
         */
        val noProviders: Boolean = providers.filter { it.provider != ProviderType.WITHINGS }.isEmpty()
    }

    /**
     * Inputs to dispatch; each subclass maps to one branch of its when.
     */
    sealed class Action {
        data object Load : Action()
        data class WeightInputToggle(val expand: Boolean) : Action()
        data class HeightInputToggle(val expand: Boolean) : Action()
        data class SetHeightUnit(val unit: HeightUnit) : Action()
        data class SetWeightUnit(val unit: WeightUnit) : Action()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Reads MeFields from the last successful load result rather than from State.meFields, and
     * returns null whenever loadingState is not a SuccessState.
     */
    private fun loadMeFields(): MeFields? {
        return ((state.value.loadingState as? Result.SuccessState<*>)?.data as FetchMeQuery.Data?)?.me?.meFields
    }

    /**
     * Returns the launched Job, so callers can join or cancel the work; for Set actions the save
     * runs as a child of this Job.
     */
    fun dispatch(action: Action): Job {
        return viewModelScope.launch {
            when (action) {
                is Action.Load -> {
                    // Only the first Load starts collecting; later Loads return at once while
                    // loadJob is set, so the flow is never collected twice.
                    if (loadJob != null) return@launch
                    loadJob = launch {
                        repository
                            .meFlow()
                            .onValue { data ->
                                data.me?.let { me ->
                                    val unitHeight = me.meFields.unitHeight?.parseLengthUnit()
                                    // A null unit, whether absent from meFields or not parsed, is
                                    // replaced by the default in the copy below.
                                    val unitWeight = me.meFields.unitWeight?.parseWeightUnit()
                                    val providers = me.providers.map { it.userProviderFields }
                                    // Runs only when the emitted data has a non-null me; collect
                                    // still records every emitted result as loadingState.
                                    mutableState.update {
                                        it.copy(
                                            unitHeight = unitHeight ?: HeightUnit.defaultLengthUnit,
                                            unitWeight = unitWeight ?: WeightUnit.defaultWeightUnit,
                                            meFields = me.meFields,
                                            providers = providers,
                                            remindToLinkAccount = me.meFields.remindToLinkAccount
                                        )
                                    }
                                }
                            }
                            .collect { result ->
                                mutableState.update { it.copy(loadingState = result) }
                            }
                    }
                }

                is Action.WeightInputToggle -> {
                    // Opening or closing the weight input always closes the height input, so at
                    // most one input is expanded.
                    mutableState.update { it.copy(weightInputExpanded = action.expand, heightInputExpanded = false) }
                }

                is Action.SetWeightUnit -> {
                    // The new unit is shown before the save runs. Only saveWeightUnitLoadingState
                    // reflects the save's outcome.
                    mutableState.update { it.copy(unitWeight = action.unit, weightInputExpanded = false, heightInputExpanded = false) }

                    // A child coroutine, so the unit change above is already visible before the
                    // request starts.
                    launch {
                        // Only unitWeight is set as present; the other settings fields keep their
                        // constructor defaults.
                        val settings = SettingsInput(unitWeight = Optional.present(action.unit.apiValue()))

                        // Mutation data carrying the new unit, only when MeFields are loaded
                        val data = loadMeFields()?.let { meFields ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    id = meFields.id,
                                    __typename = "Me",
                                    meFields = meFields.copy(unitWeight = action.unit.apiValue())
                                )
                            )
                        }

                        // data is null when no load has succeeded yet; the save still runs with
                        // settings alone. Each emitted value replaces saveWeightUnitLoadingState.
                        repository.saveSettings(settings, data).collect { value ->
                            mutableState.update { it.copy(saveWeightUnitLoadingState = value) }
                        }
                    }
                }

                is Action.HeightInputToggle -> {
                    // Mirrors the weight toggle: the weight input is always closed here.
                    mutableState.update { it.copy(weightInputExpanded = false, heightInputExpanded = action.expand) }
                }

                is Action.SetHeightUnit -> {
                    // Same order as SetWeightUnit: update state first, then save in a child
                    // coroutine.
                    mutableState.update { it.copy(unitHeight = action.unit, weightInputExpanded = false, heightInputExpanded = false) }

                    launch {
                        // Only unitHeight is set as present.
                        val settings = SettingsInput(unitHeight = Optional.present(action.unit.apiValue()))

                        // Mutation data carrying the new unit, only when MeFields are loaded
                        val data = loadMeFields()?.let { meFields ->
                            SaveSettingsMutation.Data(
                                SaveSettingsMutation.SaveSettings(
                                    id = meFields.id,
                                    __typename = "Me",
                                    meFields = meFields.copy(unitHeight = action.unit.apiValue())
                                )
                            )
                        }

                        // Progress goes to saveHeightUnitLoadingState, kept apart from the weight
                        // save so each can be shown on its own.
                        repository.saveSettings(settings, data).collect { value ->
                            mutableState.update { it.copy(saveHeightUnitLoadingState = value) }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Keeps one SetupState for profile setup and fills it from coroutines started in init, which
 * collect the login flag and the stored preference flows and copy each emission into mutableState.
 * processAction only writes to preferences, so new values reach state through those same flows
 * rather than being set directly. state is the read-only view of mutableState. All work runs on a
 * Main-dispatcher scope owned by this class, which onCleared cancels.
 */
package app.account

import androidx.lifecycle.ViewModel
import api.graphql.Sex
import app.core.HeightUnit
import app.core.Result
import app.core.Weight
import app.core.WeightUnit
import app.core.convertTo
import app.graphql.SignInAnonymousMutation
import app.graphql.SignInWithAppleMutation
import app.graphql.SignInWithGoogleMutation
import app.sync.DataRepository
import app.sync.UserPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import paging.today

class ProfileSetupViewModel(
    private val preferences: UserPreferences,
    private val repository: DataRepository,
) : ViewModel() {

    /**
     * Starts with every field null and the gift flag false; a null field means its source has not
     * emitted yet or holds no value.
     */
    data class SetupState(
        val isMembershipGiftEnabled: Boolean,
        val sex: Sex?,
        val bodyFatPercentage: Double?,
        val age: Int?,
        val height: Weight?,
        val unitHeight: HeightUnit?,
        val targetWeightFrom: Weight?,
        val targetWeightTo: Weight?,
        val unitWeight: WeightUnit?,
        val phases: List<WeightPlanRepeatable>?,
        val planStartDate: LocalDate?,
        val remindersTime: LocalTime?,
        val loginLoadingState: Result<SignInAnonymousMutation.SignInAnonymousData?>?,
        val uploadDataLoadingState: Result<Boolean>?,
        val savePlanLoadingState: Result<Boolean>?,
        val connectWithGoogleLoadingState: Result<SignInWithGoogleMutation.SignInWithGoogleData>?,
        val connectWithAppleLoadingState: Result<SignInWithAppleMutation.SignInWithAppleData>?,
        val username: String?,
        val isPrivate: Boolean?,
    )

    //region === Actions ===

    sealed interface SetupAction {
        /**
         * The current weight is saved as the targetWeightFrom preference, and its unit as the
         * weight unit.
         */
        data class SaveCurrentWeightAction(val weight: Weight) : SetupAction
        /**
         * The height's unit must be a HeightUnit, since the handler casts it to one.
         */
        data class SaveHeightAction(val height: Weight) : SetupAction
        data class SaveTargetWeightAction(val targetWeight: Weight) : SetupAction
    }

    /**
     * Each preference write runs in its own coroutine, so the value and its unit are not written
     * in a set order, and a combined flow may emit between the two writes.
     */
    fun processAction(action: SetupAction) {
        when (action) {
            is SetupAction.SaveCurrentWeightAction -> {
                viewModelScope.launch { preferences.setTargetWeightFrom(action.weight) }
                viewModelScope.launch { preferences.setUnitWeightString(action.weight.unit) }
            }
            is SetupAction.SaveHeightAction -> {
                viewModelScope.launch { preferences.setHeight(action.height) }
                viewModelScope.launch { preferences.setUnitHeightString(action.height.unit as HeightUnit) }
            }
            is SetupAction.SaveTargetWeightAction -> viewModelScope.launch { preferences.setTargetWeightTo(action.targetWeight) }
        }
    }

    //endregion === Action Handlers ===

    //region === State ===

    private val mutableState: MutableStateFlow<SetupState> = MutableStateFlow(
        SetupState(
            isMembershipGiftEnabled = false,
            sex = null,
            bodyFatPercentage = null,
            age = null,
            height = null,
            unitHeight = null,
            targetWeightFrom = null,
            targetWeightTo = null,
            unitWeight = null,
            phases = null,
            planStartDate = null,
            remindersTime = null,
            loginLoadingState = null,
            uploadDataLoadingState = null,
            savePlanLoadingState = null,
            connectWithGoogleLoadingState = null,
            connectWithAppleLoadingState = null,
            username = null,
            isPrivate = null
        )
    )
    /**
     * CoroutineScope with a plain Job: if any child fails, the whole scope and every collector
     * below are cancelled.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main)
    val state: StateFlow<SetupState> = mutableState.asStateFlow()

    //endregion === State & Initialization ===

    init {
        // Mirrors the login state and the stored preferences into the UI state.
        viewModelScope.launch {
            // Mirrors whether a user is logged in into isMembershipGiftEnabled.
            launch {
                repository.observeLoggedIn().collect { value ->
                    mutableState.update { it.copy(isMembershipGiftEnabled = value) }
                }
            }
            launch {
                // combine emits only after all five body flows have emitted at least once; after
                // that, a change in any one of them rewrites all five fields together. collect()
                // just drives the flow, because the update happens inside the transform.
                combine(
                    preferences.sexFlow,
                    preferences.bodyFatPercentageFlow,
                    preferences.ageFlow,
                    preferences.heightFlow,
                    preferences.unitHeightStringFlow,
                ) { sex, bodyFatPercentage, age, height, unitHeight ->
                    mutableState.update { state ->
                        state.copy(
                            sex = sex,
                            bodyFatPercentage = bodyFatPercentage,
                            age = age,
                            height = height,
                            unitHeight = unitHeight,
                        )
                    }
                }.collect()
            }
            launch {
                // Both target weights are converted to the stored weight unit on every emission,
                // so changing only the unit re-expresses both targets. A null phases list becomes
                // empty, and a null start date becomes today's date.
                combine(
                    preferences.targetWeightFromFlow,
                    preferences.targetWeightToFlow,
                    preferences.unitWeightStringFlow,
                    preferences.phasesFlow,
                    preferences.planStartDateFlow
                ) { targetWeightFrom, targetWeightTo, unitWeight, phases, planStartDate ->
                    mutableState.update { state ->
                        state.copy(
                            targetWeightFrom = targetWeightFrom?.convertTo(unitWeight),
                            targetWeightTo = targetWeightTo?.convertTo(unitWeight),
                            unitWeight = unitWeight,
                            phases = phases ?: listOf(),
                            planStartDate = planStartDate ?: LocalDate.today()
                        )
                    }
                }.collect()
            }
            // The reminder time is copied as it is, including null.
            launch {
                preferences.remindersTimeFlow.collect { value ->
                    mutableState.update { it.copy(remindersTime = value) }
                }
            }
        }
    }

    /**
     * Cancelling the scope stops every collector and any preference write still pending from
     * processAction.
     */
    override fun onCleared() = viewModelScope.cancel()
}

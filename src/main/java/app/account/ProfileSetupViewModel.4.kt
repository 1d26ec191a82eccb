/*
 * Collects a user's onboarding profile answers in a StateFlow of SetupState and sends them to the
 * repository. At start it fills that state from UserPreferences flows and the repository's
 * membership-gift flag. onAction is the entry point. It stores each answer through processAction
 * and handleAction, then passes it to dispatch, which edits the state, navigates, or starts
 * sign-in. saveProfile turns the current state into a SettingsInput, and runIfIdle makes sure an
 * anonymous sign-in has been started before saving.
 */
package app.account

import com.apollographql.apollo.api.Optional
import units.HeightUnit
import units.Weight
import units.WeightUnit
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.Sex
import api.graphql.SettingsInput
import app.core.Height
import app.core.Result
import app.core.convertTo
import app.model.Phase
import app.core.defaultLengthUnit
import app.core.defaultWeightUnit
import app.core.onValue
import app.core.toApiUnit
import app.sync.AppConfig
import app.sync.DataRepository
import app.sync.FeatureFlags
import app.sync.UserPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import paging.CrossPlatformUtils
import paging.currentTimeZone
import paging.today
import paging.withTime
import java.util.UUID

class ProfileSetupViewModel(
    internal val repository: DataRepository,
    internal val preferences: UserPreferences,
    private val configuration: AppConfig,
    private val featureManager: FeatureFlags,
    internal val appViewModel: UnitMassViewModel,
    internal val crossPlatformUtils: CrossPlatformUtils,
    internal val analytics: Analytics,
) : BaseViewModel() {
    /**
     * Single writable source of the screen state. It is internal, so helpers built with this view
     * model, such as RefreshAction and ConnectAndObserve, can reach it along with the other
     * internal dependencies.
     */
    internal val mutableState = MutableStateFlow(SetupState())
    val state: StateFlow<SetupState> = mutableState.asStateFlow()

    /**
     * Created once per view model and passed to every saveSettingsWithWeight call, so repeated
     * saves from one instance send the same id.
     */
    private var uuid = UUID.randomUUID()

    init {
        // Mirrors the server's membership-gift flag and the stored preferences into the UI state.
        viewModelScope.launch {
            // A null flag value counts as disabled, because only an exact true sets
            // isMembershipGiftEnabled.
            launch {
                repository.observeMembershipGiftEnabled().collect { value ->
                    mutableState.update { it.copy(isMembershipGiftEnabled = value == true) }
                }
            }
            launch {
                // combine writes nothing until all five preference flows have emitted once, then
                // rewrites these fields on any change. So a later preference emission replaces
                // values that dispatch set only in memory. The bare collect() only keeps the flow
                // running.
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
                // Stored weights are converted into the stored weight unit before display. A
                // missing phase list becomes empty and a missing plan start date becomes today.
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
            launch {
                preferences.remindersTimeFlow.collect { value ->
                    mutableState.update { it.copy(remindersTime = value) }
                }
            }
        }
    }

    // Runs the block right away when logged in; otherwise logs in first and runs it on success.
    fun runIfIdle(block: () -> Unit) {
        // Three cases: already logged in runs the block now; an idle or failed login starts a new
        // anonymous sign-in; a login still loading or finished runs the block at once, without
        // waiting.
        if (repository.loggedInFlow.value) block()
        else if (state.value.loginLoadingState.isIdle || state.value.loginLoadingState.isError) {
            // Cancelling the previous attempt keeps a single sign-in collection writing
            // loginLoadingState. The error case can then be retried just by calling again.
            job?.cancel()

            job = viewModelScope.launch {
                // The block goes to onValue for the sign-in result flow, and every emitted result
                // is copied into loginLoadingState so the UI can show progress or failure.
                repository.signInAnonymous()
                    .onValue { block() }
                    .collect { result ->
                        mutableState.update { it.copy(loginLoadingState = result) }
                    }
            }
        } else block()
    }

    /**
     * Each call launches its own coroutine and returns that Job, so two dispatches are not ordered
     * against each other.
     */
    fun dispatch(action: SetupAction) = viewModelScope.launch {
        when (action) {
            is SetupAction.Load -> {
                mutableState.update {
                    it.copy(
                        username = preferences.username.toString(),
                    )
                }
            }

            is SetupAction.SaveBodyFatPercentage -> {
                mutableState.update { it.copy(bodyFatPercentage = action.bodyFatPercentage) }
            }

            is SetupAction.SaveSex -> {
                mutableState.update { it.copy(sex = action.sex) }
            }

            is SetupAction.SaveAgeAction -> {
                mutableState.update { it.copy(age = action.age) }
            }

            is SetupAction.SaveHeightAction -> {
                mutableState.update { it.copy(height = action.height) }
            }

            is SetupAction.SaveHeightUnitAction -> {
                // Unit choices also go to the shared UnitMassViewModel, keeping the app-wide unit
                // in step with this screen.
                appViewModel.setLengthUnit(action.unit)
                mutableState.update { it.copy(unitHeight = action.unit) }
            }

            is SetupAction.SaveTargetWeightAction -> {
                mutableState.update { it.copy(targetWeightTo = action.weight) }
            }

            is SetupAction.SaveCurrentWeightAction -> {
                mutableState.update { it.copy(targetWeightFrom = action.weight) }
            }

            is SetupAction.SaveWeightUnitAction -> {
                appViewModel.setWeightUnit(action.unit)
                mutableState.update { it.copy(unitWeight = action.unit) }
            }

            is SetupAction.SavePhasesAction -> {
                mutableState.update { it.copy(phases = action.phases) }
                // The phases are put into state first, then sign-in is ensured and the profile
                // saved. Only after the save reports a value does RefreshAction run with this view
                // model and the action.
                runIfIdle { saveProfile { viewModelScope.launch { RefreshAction(this@ProfileSetupViewModel, action)(this) } } }
            }

            is SetupAction.SaveRemindersTimeAction -> {
                // A null time keeps the earlier reminder time, for example 07:00 from the default
                // state.
                mutableState.update {
                    it.copy(
                        remindersTime = action.time ?: it.remindersTime,
                    )
                }
                preferences.setRemindersEnabled(action.enabled)
                // The next screen depends on the gift flag read from state at this moment: true
                // leads to the free-membership gift screen, false to Home.
                appViewModel.navigateTo(if (state.value.isMembershipGiftEnabled) Screen.OnboardingFreeMembershipGift else Screen.Home())
            }

            is SetupAction.SaveIsPrivate -> {
                mutableState.update { it.copy(isPrivate = action.isPrivate) }
            }

            is SetupAction.SaveUsername -> {
                preferences.setUsername(action.username)
                mutableState.update { it.copy(username = action.username) }
            }

            is SetupAction.SawFreeMembershipGiftAction -> {
                preferences.setMembershipGiftSeen(true)
            }

            is SetupAction.ConnectWithApple -> {
                analytics.track(AnalyticsEvent.SignInTapped(AnalyticsEvent.Provider.APPLE))
                // A fresh random key is made for each connect tap and handed to the connect helper
                // along with this view model.
                val key = UUID.randomUUID().toString()
                // Launched as a child of the dispatch coroutine, so the Job returned by dispatch
                // completes only after the helper finishes.
                launch { ConnectAndObserve(this@ProfileSetupViewModel, key)(this) }
            }

            is SetupAction.ConnectWithGoogle -> {
                analytics.track(AnalyticsEvent.SignInTapped(AnalyticsEvent.Provider.GOOGLE))
                val key = UUID.randomUUID().toString()
                launch { ConnectInvoker(this@ProfileSetupViewModel, key)(this) }
            }
        }
    }

    /**
     * Weights are sent in the default weight unit and height in the default length unit, whatever
     * units the user picked. The chosen units travel separately as unitWeight and unitHeight.
     * planStartDate goes as an ISO string, while journeyStartDate passes the LocalDate itself.
     * Each collected emission dispatches Load, which copies the username back into state.
     */
    fun saveProfile(onSuccess: () -> Unit): Job = viewModelScope.launch {
        // Precondition: a current weight must already be in state, because a null value throws
        // here and stops the save.
        val targetWeight = state.value.targetWeightFrom!!

        repository.saveSettingsWithWeight(
            uuid,
            targetWeight.takeIf { !featureManager.isTodosEnabled },
            settings = SettingsInput(
                startWeight = Optional.presentIfNotNull(state.value.targetWeightFrom?.inUnits(WeightUnit.defaultWeightUnit)),
                startAt = Optional.present(Clock.System.now()),
                planStartDate = Optional.present(state.value.planStartDate.format(LocalDate.Formats.ISO)),
                targetWeight = Optional.presentIfNotNull(state.value.targetWeightTo?.inUnits(WeightUnit.defaultWeightUnit)),
                unitWeight = Optional.present(state.value.unitWeight.toApiUnit()),
                unitHeight = Optional.present(state.value.unitHeight.toApiUnit()),
                timezone = Optional.present(TimeZone.currentTimeZone().id),
                sex = Optional.presentIfNotNull(state.value.sex),
                bodyFatPercentage = Optional.presentIfNotNull(state.value.bodyFatPercentage),
                journeyStartWeight = Optional.presentIfNotNull(state.value.targetWeightFrom?.inUnits(WeightUnit.defaultWeightUnit)),
                journeyStartDate = Optional.present(state.value.planStartDate),
                appVersion = Optional.present(configuration.versionName),
                appBuildNumber = Optional.present(configuration.buildNumber.toString()),
                age = Optional.presentIfNotNull(state.value.age),
                height = Optional.presentIfNotNull(state.value.height?.inUnits(HeightUnit.defaultLengthUnit)),
            ),
        ).onValue { onSuccess() }.collect {
            dispatch(SetupAction.Load)
        }
    }

    /**
     * Writes the raw answers to preferences. For a height only the unit is stored, not the height
     * value. The weight and its unit are written in two separate coroutines with no order between
     * them.
     */
    fun processAction(action: SetupAction) {
        when (action) {
            is SetupAction.SaveCurrentWeightAction -> {
                viewModelScope.launch { preferences.setTargetWeightFrom(action.weight) }
                viewModelScope.launch { preferences.setUnitWeightString(action.weight.unit) }
            }
            is SetupAction.SaveHeightAction -> viewModelScope.launch { preferences.setUnitHeightString(action.height.unit) }
            is SetupAction.SaveTargetWeightAction -> viewModelScope.launch { preferences.setTargetWeightTo(action.weight) }
            else -> {}
        }
    }

    /**
     * processAction and handleAction only launch coroutines and return at once, and none of that
     * work is awaited. The returned Job covers dispatch alone. For SaveTargetWeightAction the
     * weight is stored by processAction and its unit by handleAction.
     */
    fun onAction(action: SetupAction): Job {
        // The answers are stored (processAction, handleAction) besides updating the state.
        processAction(action)
        handleAction(action)
        return dispatch(action)
    }

    /**
     * Reminder changes and the gift-seen flag go to the server through updateSettings. Unit and
     * phase choices go only to preferences.
     */
    fun handleAction(action: SetupAction) {
        when (action) {
            is SetupAction.SavePhasesAction -> viewModelScope.launch { saveItemList(action) }
            is SetupAction.SaveRemindersTimeAction ->
                if (action.enabled) {
                    // Turning reminders on sends both the time and the enabled flag in one update,
                    // and turning them off sends just the disabled flag.
                    viewModelScope.launch { startRemoteCall(action) }
                } else {
                    viewModelScope.launch { stopRemoteCallOff() }
                }
            is SetupAction.SaveHeightUnitAction -> viewModelScope.launch { saveStatusRecord(action.unit) }
            is SetupAction.SaveWeightUnitAction -> viewModelScope.launch { saveSelectedItem(action) }
            is SetupAction.SaveTargetWeightAction -> viewModelScope.launch { saveCurrentItem(action) }
            is SetupAction.SawFreeMembershipGiftAction -> viewModelScope.launch { stopRemoteCallOn() }
            else -> {}
        }
    }

    private suspend fun saveSelectedItem(action: SetupAction.SaveWeightUnitAction) {
        preferences.setUnitWeightString(action.unit)
    }

    private suspend fun saveItemList(action: SetupAction.SavePhasesAction) {
        preferences.setPhases(action.phases)
    }

    /**
     * With a chosen time of 21:30, the result is today's local date at 21:30 in the current zone,
     * turned into an Instant. collect() only runs the update, and its result is dropped.
     */
    private suspend fun startRemoteCall(action: SetupAction.SaveRemindersTimeAction) {
        // Today's date at the chosen reminder time, 07:00 when none was chosen
        val remindersAt = Clock.System.now()
            .toLocalDateTime(TimeZone.currentTimeZone())
            .withTime(action.time ?: LocalTime(7, 0))
            .toInstant(TimeZone.currentTimeZone())
        repository.updateSettings(
            SettingsInput(
                remindersTime = Optional.present(remindersAt),
                remindersEnabled = Optional.present(true),
            )
        ).collect()
    }

    private suspend fun stopRemoteCallOff() {
        repository.updateSettings(SettingsInput(remindersEnabled = Optional.present(false))).collect()
    }

    /**
     * Sends only hasSeenFreeMembershipGift = true, and leaves every other setting absent from the
     * input.
     */
    private suspend fun stopRemoteCallOn() {
        repository.updateSettings(SettingsInput(hasSeenFreeMembershipGift = Optional.present(true))).collect()
    }

    private suspend fun saveStatusRecord(unit: HeightUnit) {
        preferences.setUnitHeightString(unit)
    }

    private suspend fun saveCurrentItem(action: SetupAction.SaveTargetWeightAction) {
        preferences.setUnitWeightString(action.weight.unit)
    }

    /**
     * Starting values: default units, plan start date fixed to the day the state object is built,
     * reminders at 07:00, every loading state idle and the username empty. isPrivate stays null
     * until the user answers.
     */
    data class SetupState(
        val isMembershipGiftEnabled: Boolean = false,
        val sex: Sex? = null,
        val bodyFatPercentage: Double? = null,
        val age: Int? = null,
        val height: Height? = null,
        val unitHeight: HeightUnit = HeightUnit.defaultLengthUnit,
        val targetWeightFrom: Weight? = null,
        val targetWeightTo: Weight? = null,
        val unitWeight: WeightUnit = WeightUnit.defaultWeightUnit,
        val phases: List<Phase> = listOf(),
        val planStartDate: LocalDate = LocalDate.today(),
        val remindersTime: LocalTime = LocalTime(7, 0),
        val loginLoadingState: Result<*> = Result.IdleState,
        val uploadDataLoadingState: Result<*> = Result.IdleState,
        val savePlanLoadingState: Result<*> = Result.IdleState,
        val connectWithGoogleLoadingState: Result<*> = Result.IdleState,
        val connectWithAppleLoadingState: Result<*> = Result.IdleState,
        val username: String = "",
        val isPrivate: Boolean? = null,
    )

    /**
     * Each action type is matched in dispatch, and some are also matched in processAction and
     * handleAction, so adding a type means checking all three when blocks.
     */
    sealed class SetupAction {
        data class SaveAgeAction(val age: Int) : SetupAction()

        data class SaveBodyFatPercentage(val bodyFatPercentage: Double) : SetupAction()

        data class SaveCurrentWeightAction(val weight: Weight) : SetupAction()

        data class SaveHeightAction(val height: Height) : SetupAction()

        data class SaveHeightUnitAction(val unit: HeightUnit) : SetupAction()

        data class SaveIsPrivate(val isPrivate: Boolean) : SetupAction()

        /**
         * onSuccess is a lambda inside a data class, so two actions are equal only when they hold
         * the same lambda instance.
         */
        data class SavePhasesAction(
            val phases: List<Phase>,
            val onSuccess: () -> Unit,
        ) : SetupAction()

        /**
         * A null time keeps the earlier time in state, and the server then gets 07:00.
         */
        data class SaveRemindersTimeAction(
            val enabled: Boolean,
            val time: LocalTime?,
        ) : SetupAction()

        data class SaveSex(val sex: Sex) : SetupAction()

        data class SaveTargetWeightAction(val weight: Weight) : SetupAction()

        data class SaveUsername(val username: String) : SetupAction()

        data class SaveWeightUnitAction(val unit: WeightUnit) : SetupAction()

        data object SawFreeMembershipGiftAction : SetupAction()

        data object ConnectWithApple : SetupAction()

        data object ConnectWithGoogle : SetupAction()

        data object Load : SetupAction()
    }
}

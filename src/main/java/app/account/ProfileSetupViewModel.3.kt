/*
 * Keeps onboarding profile answers in a StateFlow and turns each ProfileSetupAction into an
 * immediate state change plus background save coroutines. Each change goes through set, and values
 * that carry a unit are converted using the unit held in state before that unit is replaced.
 * SaveTargetWeight and SavePhases can call startWork, which queries user info, copies username and
 * privacy into state and mirrors the query's LoadingState into savePlanLoadingState before running
 * its callback. SavePlan is ignored while saveJob is non-null.
 */
package app.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.LoadingState
import common.imperial
import common.metricWeightUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import paging.today
import queries.UserInfoQuery
import analytics.AnalyticsEvent
import units.HeightUnit
import units.WeightUnit
import java.util.UUID

class ProfileSetupViewModel(
    private val analytics: AnalyticsService,
    private val appViewModel: AppViewModel,
    private val saveProfileAndPlan: SaveProfileAndPlanUseCase,
    private val signInWithAppleUseCase: SignInWithAppleUseCase,
    private val signInWithGoogleUseCase: SignInWithGoogleUseCase,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val queryUserInfo: QueryUserInfoUseCase,
    private val updateUserInfo: UpdateUserInfoUseCase,
    private val goalState: GetFreeMembershipGiftStateUseCase
) : ViewModel() {
    /**
     * The upload starts marked complete, so SavePhases submits the plan directly unless
     * uploadDataLoadingState later changes.
     */
    private val _state = MutableStateFlow(ProfileSetupState(uploadDataLoadingState = LoadingState.Complete))
    val state: StateFlow<ProfileSetupState> = _state.asStateFlow()

    /**
     * Holds the running plan save and is the guard SavePlan checks before starting another.
     */
    var saveJob: Job? = null

    /**
     * MutableStateFlow.update may rerun the block when another write wins the race, so blocks
     * passed here must only compute a new copy and have no side effects.
     */
    private inline fun set(block: ProfileSetupState.() -> ProfileSetupState) {
        _state.update { it.block() }
    }

    /**
     * Each action runs in its own viewModelScope coroutine. The state update happens first, and
     * the child saves it launches then run concurrently, in no guaranteed order.
     */
    fun processAction(action: ProfileSetupAction) {
        viewModelScope.launch {
            when (action) {
                ProfileSetupAction.SavePlan -> {
                    // Only one save runs at a time
                    if (saveJob != null) return@launch
                    // The save runs as a child of the action coroutine, and its Job is kept so
                    // later SavePlan actions can see it.
                    saveJob = launch { savePlan() }
                }

                is ProfileSetupAction.SaveSex -> {
                    set { copy(sex = action.sex) }
                    launch { saveSexItem(action) }
                }

                is ProfileSetupAction.SaveBodyFatPercentage -> {
                    set { copy(bodyFatPercentage = action.bodyFatPercentage) }
                    launch { saveBodyFatItem(action) }
                }

                is ProfileSetupAction.SaveAge -> {
                    set { copy(age = action.age) }
                    launch { saveAgeItem(action) }
                }

                is ProfileSetupAction.SaveHeight -> {
                    // The weight unit follows the chosen height unit
                    val weightUnit: WeightUnit = if (action.height.unit == HeightUnit.metric()) {
                        metricWeightUnit()
                    } else {
                        WeightUnit.imperial()
                    }
                    // Inside copy, this.unitHeight still reads the previous unit, so convertTo
                    // targets the unit stored before this action replaces it.
                    set {
                        copy(
                            height = action.height.convertTo(this.unitHeight),
                            unitHeight = action.height.unit,
                            unitWeight = weightUnit
                        )
                    }
                    // The height value, its unit and the derived weight unit are saved by three
                    // independent coroutines.
                    launch { saveHeightItem(action) }
                    launch { saveHeightUnit(action) }
                    launch { saveWeightUnit(weightUnit) }
                }

                is ProfileSetupAction.SaveCurrentWeight -> {
                    // The current weight goes into targetWeightFrom, converted with the weight
                    // unit held before this update.
                    set { copy(targetWeightFrom = action.weight.convertTo(this.unitWeight), unitWeight = action.weight.unit) }
                    launch { saveCurrentWeightItem(action) }
                    launch { saveWeightUnitItem(action) }
                }

                is ProfileSetupAction.SaveTargetWeight -> {
                    // A new target clears any phases and restarts the plan from today.
                    set {
                        copy(
                            targetWeightTo = action.targetWeight.convertTo(this.unitWeight),
                            unitWeight = action.targetWeight.unit,
                            phases = emptyList(),
                            planStartDate = LocalDate.today()
                        )
                    }
                    launch { saveTargetWeightItem(action) }
                    launch { saveTargetWeightUnit(action) }
                    launch { refreshTargetWeight() }
                    // An empty callback makes this only refresh username and privacy from user
                    // info.
                    runOrDefer { startWork { } }
                }

                is ProfileSetupAction.SavePhases -> {
                    // The plan is marked Loading at once. ValueCollector overwrites this field
                    // with the query's LoadingState if startWork runs.
                    set {
                        copy(
                            phases = action.phases,
                            savePlanLoadingState = LoadingState.Loading
                        )
                    }
                    launch { savePhasesItem(action) }
                    launch { requestDefaultConfig() }
                    // The submit launches in viewModelScope, not as a child of this action, so
                    // startWork's callback can start it after this coroutine finishes.
                    val launchPlan = { viewModelScope.launch { submitPlan(action) } }
                    runOrDefer {
                        // Loads the user info first while the upload hasn't completed
                        if (!state.value.uploadDataLoadingState.isComplete) {
                            startWork { launchPlan() }
                        } else {
                            launchPlan()
                        }
                    }
                }

                is ProfileSetupAction.SaveRemindersTime -> {
                    if (action.enabled) {
                        // A reminder enabled without a time defaults to 7:00.
                        val time = action.time ?: LocalTime(7, 0)
                        set { copy(remindersTime = time) }
                        launch { saveRemindersItem(time) }
                        launch { saveRemindersSetting(action) }
                    } else {
                        launch { stopRemoteCallOff() }
                    }
                    // Navigation happens whether reminders were enabled or not, using the gift
                    // flag as read at this moment.
                    appViewModel.navigateTo(if (state.value.isMembershipGiftEnabled) Screen.OnboardingFreeMembershipGift else Screen.Home())
                }

                ProfileSetupAction.SawFreeMembershipGift -> {
                    launch { stopRemoteCallOn() }
                }

                is ProfileSetupAction.SaveHeightUnit -> {
                    set { copy(unitHeight = action.unit) }
                    launch { saveHeightUnitItem(action) }
                }

                is ProfileSetupAction.SaveWeightUnit -> {
                    set { copy(unitWeight = action.unit) }
                    launch { saveWeightUnitItem(action) }
                }

                ProfileSetupAction.ConnectWithApple -> {
                    analytics.track(AnalyticsEvent.SignInTapped(AnalyticsEvent.Provider.APPLE))
                    // Each tap gets a fresh random key for the sign-in flow.
                    val key = UUID.randomUUID().toString()
                    launch { connectAndObserve(key) }
                }

                ProfileSetupAction.ConnectWithGoogle -> {
                    analytics.track(AnalyticsEvent.SignInTapped(AnalyticsEvent.Provider.GOOGLE))
                    val key = UUID.randomUUID().toString()
                    launch { connectInvoker(key) }
                }

                is ProfileSetupAction.SaveUsername -> set { copy(username = action.username) }
                is ProfileSetupAction.SaveIsPrivate -> set { copy(isPrivate = action.isPrivate) }
            }
        }
    }

    /**
     * The server profile wins only when it has a username. Then isPrivate is taken from it too;
     * otherwise both fields keep their current values. The pair's second element is unused.
     */
    private fun updateUserInfo(pair: Pair<UserInfoQuery.Data?, *>, onDone: () -> Unit) {
        set {
            val profile = pair.first?.user?.profile
            copy(
                username = profile?.username ?: username,
                isPrivate = if (profile?.username != null) profile.isPrivate else isPrivate
            )
        }
        onDone()
    }

    /**
     * The block runs at once, on the caller's thread.
     */
    private fun runOrDefer(block: () -> Unit) {
        block()
    }

    /**
     * Each startWork call launches its own query. onDone runs from updateUserInfo whenever the
     * query callback delivers a result.
     */
    private fun startWork(onDone: () -> Unit) {
        viewModelScope.launch {
            queryUserInfo { pair -> updateUserInfo(pair, onDone) }.collect(ValueCollector())
        }
    }

    /**
     * Every emitted LoadingState replaces savePlanLoadingState, even when startWork was started
     * from SaveTargetWeight.
     */
    private inner class ValueCollector : FlowCollector<LoadingState> {
        override suspend fun emit(value: LoadingState) {
            set { copy(savePlanLoadingState = value) }
        }
    }
}

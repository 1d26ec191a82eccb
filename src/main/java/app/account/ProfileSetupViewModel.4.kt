package app.account

import K4.X_2
import units.HeightUnit
import units.Weight
import units.WeightUnit
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import api.graphql.Sex
import api.graphql.SettingsInput
import app.core.Result
import app.core.defaultLengthUnit
import app.core.defaultWeightUnit
import app.core.onValue
import app.sync.AppConfig
import app.sync.DataRepository
import app.sync.FeatureFlags
import app.sync.UserPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import paging.CrossPlatformUtils
import paging.currentTimeZone
import paging.today
import java.util.UUID

class ProfileSetupViewModel(
    private val repository: DataRepository,
    private val preferences: UserPreferences,
    private val configuration: AppConfig,
    private val featureManager: FeatureFlags,
    private val appViewModel: UnitMassViewModel,
    private val crossPlatformUtils: CrossPlatformUtils,
    private val analytics: Analytics,
) : BaseViewModel() {
    private var job: Job? = null

    private val mutableState = MutableStateFlow(State())
    override val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Created once per view model, so repeated saves from the same screen reuse the same id.
     */
    private var uuid = UUID.randomUUID()

    // Runs the block right away when logged in; otherwise logs in first and runs it on success.
    fun runIfIdle(block: () -> Unit) {
        if (repository.loggedInFlow.value) block()
        else if (state.value.loginLoadingState.isIdle() || state.value.loginLoadingState.isError) {
            // Cancelling the earlier login job means only one collector writes loginLoadingState,
            // and the earlier job's block will not run.
            job?.cancel()

            job = viewModelScope.launch {
                // The block runs when a value result arrives; every emission, including loading
                // and error, is mirrored into loginLoadingState.
                repository.subscribeToUpdates()
                    .onValue { block() }
                    .collect { result ->
                        mutableState.update { it.copy(loginLoadingState = result) }
                    }
            }
        } else block()
    }

    override fun dispatch(action: SetupAction) = viewModelScope.launch {
        when (action) {
            is SetupAction.Load -> {
                mutableState.update {
                    it.copy(
                        isMembershipGiftEnabled = featureManager.isMembershipGiftEnabled,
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

            is SetupAction.SaveAge -> {
                mutableState.update { it.copy(age = action.age) }
            }

            is SetupAction.SaveHeight -> {
                mutableState.update { it.copy(height = action.height) }
            }

            is SetupAction.SaveHeightUnit -> {
                // The shared unit is updated before local state, so other screens switch units
                // too.
                appViewModel.setLengthUnit(action.unit)
                mutableState.update { it.copy(unitHeight = action.unit) }
            }

            is SetupAction.SaveTargetWeight -> {
                mutableState.update { it.copy(targetWeightTo = action.weight) }
            }

            is SetupAction.SaveCurrentWeight -> {
                mutableState.update { it.copy(targetWeightFrom = action.weight) }
            }

            is SetupAction.SaveWeightUnit -> {
                appViewModel.setWeightUnit(action.unit)
                mutableState.update { it.copy(unitWeight = action.unit) }
            }

            is SetupAction.SavePhases -> {
                mutableState.update { it.copy(phases = action.phases) }
                // Phases are stored before the save so that state already holds them when the
                // login and save coroutines run.
                runIfIdle { saveProfile(action.onSuccess) }
            }

            is SetupAction.SaveRemindersTime -> {
                // A null time keeps the previous reminder time, while the enabled flag is written
                // to preferences in either case.
                mutableState.update {
                    it.copy(
                        remindersTime = action.time ?: it.remindersTime,
                    )
                }
                preferences.setRemindersEnabled(action.enabled)
            }

            is SetupAction.SaveIsPrivate -> {
                mutableState.update { it.copy(isPrivate = action.isPrivate) }
            }

            is SetupAction.SaveUsername -> {
                // Preferences are written first so the name persists even if this view model is
                // discarded.
                preferences.setUsername(action.username)
                mutableState.update { it.copy(username = action.username) }
            }

            is SetupAction.SawFreeMembershipGift -> {
                preferences.setMembershipGiftSeen(true)
            }

            else -> TODO("Unknown action: ${action}")
        }
    }

    /**
     * onSuccess fires on the value result; every emission then re-dispatches Load, which refreshes
     * the gift flag and username from preferences.
     */
    fun saveProfile(onSuccess: () -> Unit) = viewModelScope.launch {
        // Precondition: SaveCurrentWeight must have been dispatched first, or this throws
        // NullPointerException inside the launched coroutine.
        val targetWeight = state.value.targetWeightFrom!!

        repository.createGroup(
            uuid,
            targetWeight.takeIf { !featureManager.isTodosEnabled },
            settings = SettingsInput(
                measureTarget = X_2.c(state.value.targetWeightFrom?.inUnits(WeightUnit.defaultWeightUnit)),
                measureTitle = X_2.b(Clock.System.now()),
                measureConfigEndDate = X_2.b(state.value.planStartDate.format(LocalDate.Formats.ISO)),
                measureConfigStartValue = X_2.c(state.value.targetWeightTo?.inUnits(WeightUnit.defaultWeightUnit)),
                weightUnit = X_2.b(state.value.unitWeight.toApiUnit()),
                heightUnit = X_2.b(state.value.unitHeight.toApiUnit()),
                timezone = X_2.b(TimeZone.currentTimeZone.id),
                sex = X_2.c(state.value.sex),
                bodyFat = X_2.c(state.value.bodyFatPercentage),
                measureConfig = X_2.c(state.value.targetWeightFrom?.inUnits(WeightUnit.defaultWeightUnit)),
                measureConfigType = X_2.b(state.value.planStartDate),
                measureConfigJson = X_2.b(configuration.appVersion),
                appBuild = X_2.b(configuration.buildNumber.toString()),
                age = X_2.c(state.value.age),
                height = X_2.c(state.value.height?.inUnits(HeightUnit.defaultLengthUnit)),
            ),
        ).onValue { onSuccess() }.collect {
            dispatch(SetupAction.Load)
        }
    }

    /**
     * Defaults are evaluated when State() is built: planStartDate is that day, and reminders
     * default to 07:00; copy keeps these values.
     */
    data class State(
        val isMembershipGiftEnabled: Boolean = false,
        val sex: Sex? = null,
        val bodyFatPercentage: Double? = null,
        val age: Int? = null,
        val height: Weight? = null,
        val unitHeight: HeightUnit = HeightUnit.defaultLengthUnit,
        val targetWeightFrom: Weight? = null,
        val targetWeightTo: Weight? = null,
        val unitWeight: WeightUnit = WeightUnit.defaultWeightUnit,
        val phases: List<PhaseConfig> = listOf(),
        val planStartDate: LocalDate = LocalDate.today,
        val remindersTime: LocalTime = LocalTime(7, 0),
        val loginLoadingState: Result<*> = Result.IdleState,
        val uploadDataLoadingState: Result<*> = Result.IdleState,
        val savePlanLoadingState: Result<*> = Result.IdleState,
        val connectWithGoogleLoadingState: Result<*> = Result.IdleState,
        val connectWithAppleLoadingState: Result<*> = Result.IdleState,
        val username: String = "",
        val isPrivate: Boolean? = null,
    )

    sealed class SetupAction {
        data class SaveAge(val age: Int) : SetupAction()

        data class SaveBodyFatPercentage(val bodyFatPercentage: Double) : SetupAction()

        data class SaveCurrentWeight(val weight: Weight) : SetupAction()

        data class SaveHeight(val height: Weight) : SetupAction()

        data class SaveHeightUnit(val unit: HeightUnit) : SetupAction()

        data class SaveIsPrivate(val isPrivate: Boolean) : SetupAction()

        data class SavePhases(
            val phases: List<PhaseConfig>,
            val onSuccess: () -> Unit,
        ) : SetupAction()

        data class SaveRemindersTime(
            val enabled: Boolean,
            val time: LocalTime?,
        ) : SetupAction()

        data class SaveSex(val sex: Sex) : SetupAction()

        data class SaveTargetWeight(val weight: Weight) : SetupAction()

        data class SaveUsername(val username: String) : SetupAction()

        data class SaveWeightUnit(val unit: WeightUnit) : SetupAction()

        data object SawFreeMembershipGift : SetupAction()

        data object ConnectWithApple : SetupAction()

        data object ConnectWithGoogle : SetupAction()

        data object Load : SetupAction()
    }
}

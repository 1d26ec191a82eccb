/*
 * Holds the screen state for editing the current weight plan and turns user choices into a saved
 * plan. Init reads cached settings and the current plan once, then seeds the chosen pace and break
 * count from that plan. Every derived value in State is computed in property initializers, so each
 * copy made by update rebuilds the split, simulation, chart segments and ranges. The UI changes
 * inputs through dispatch, and Save joins the pre-today plan with the simulated remainder, saves
 * it, then tracks and navigates.
 */
package editplan

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.account.Screen
import app.account.UnitMassViewModel
import app.core.Result
import app.core.defaultWeightUnit
import app.core.onValue
import app.core.parseWeightUnit
import app.core.weightOf as weightWithDefaultUnit
import app.graphql.fragment.MeFields
import app.model.PaceAnalysis
import app.model.Plan
import app.plan.PacePlan
import app.plan.WeightPlanner
import app.sync.DataRepository
import com.apollographql.apollo.cache.normalized.FetchPolicy
import kotlinx.datetime.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.minMaxPair
import paging.plusDays
import paging.today
import paging.weeksOfDuration
import weight.WeightUnit
import kotlin.math.abs

class PlanViewModel(
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {
    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            // Without meFields the init stops and State keeps its defaults, so a later Save
            // returns early because currentPlan is null.
            val me = repository.observeSettingsFlow(FetchPolicy.CacheFirst).first()?.meFields ?: return@launch
            val plan = repository.observeCurrentPlan().first()
            mutableState.update {
                // Pace is the absolute total change clamped to 0.2..1.2, so a totalChange of -2.0
                // seeds 1.2 and a missing plan seeds 0.5; breaks are the plan's flat phases.
                it.copy(
                    currentPlan = plan,
                    selectedPace = plan?.let { p -> abs(p.totalChange).coerceIn(it.paceRange) } ?: 0.5,
                    selectedBreaks = plan?.phases?.count { it.flat } ?: 0,
                    me = me,
                )
            }
        }
    }

    /**
     * Each action runs in its own viewModelScope coroutine, and the returned Job is what the
     * function yields.
     */
    fun dispatch(action: Action) =
        viewModelScope.launch {
            when (action) {
                is Action.SetSelectedPace -> mutableState.update { it.copy(selectedPace = action.selectedPace) }
                is Action.SetSelectedBreaks -> mutableState.update { it.copy(selectedBreaks = action.selectedBreaks) }
                Action.Save -> {
                    val currentPlan = state.value.currentPlan ?: return@launch
                    val firstPlan = state.value.firstPlan ?: return@launch
                    val simulatedPlan = state.value.simulatedPlan ?: return@launch
                    // firstPlan keeps the portion before today, while simulatedPlan starts today
                    // from the remainder's starting weight with the chosen pace and breaks.
                    val newPlan = (firstPlan + simulatedPlan).compact().mergeAdjacent()
                    var saved = false
                    // Every emitted Result is copied into loadingState for the UI, and saved flips
                    // only when onValue fires, so no tracking or navigation happens without a
                    // value.
                    repository.savePlan(newPlan).onValue { saved = true }.collect { resource -> mutableState.update { it.copy(loadingState = resource) } }
                    if (!saved) return@launch
                    analytics.track(AnalyticsEvent.PlanChanged(currentPlan.totalChange, newPlan.totalChange))
                    appViewModel.navigateWithFlag(Screen.EditPlanMenu, true)
                }
            }
        }

    sealed class Action {
        data class SetSelectedPace(val selectedPace: Double) : Action()

        data class SetSelectedBreaks(val selectedBreaks: Int) : Action()

        data object Save : Action()
    }

    data class State(
        val selectedPace: Double = 0.5,
        val selectedBreaks: Int = 0,
        val currentPlan: Plan? = null,
        val me: MeFields? = null,
        val loadingState: Result<*> = Result.IdleState,
    ) {
        /**
         * Falls back to the default unit when me or its unit string is missing.
         */
        val userUnits = me?.unitWeight?.parseWeightUnit() ?: WeightUnit.defaultWeightUnit()

        val bodyFatPercentage = me?.bodyFatPercentage

        /**
         * Needs both body fat and sex; otherwise null goes to the planners as activityLevel.
         */
        val paceAnalysis = bodyFatPercentage?.let { fat -> me?.sex?.let { PaceAnalysis.of(fat, it) } }

        val paceRange = 0.2..1.2

        /**
         * today is read again for every State copy, so the split point follows the current date.
         */
        val today = LocalDate.today()
        val planPair = currentPlan?.splitAt(today)

        val firstPlan = planPair?.first

        val secondPlan = planPair?.second

        private val simpleSecondPlan =
            secondPlan?.let {
                PacePlan(it.startingWeight.toDouble(), it.goalWeight.toDouble(), 5, paceAnalysis).buildPaceItems()
            }.orEmpty()

        /**
         * The options run from 0 to the largest flat-phase count among the pace items, capped at
         * 5; a maximum of 7 gives 0..5, and no remainder gives only 0.
         */
        val breakOptions = (0..(simpleSecondPlan.maxOfOrNull { it.phases.count { it.flat } }?.coerceAtMost(5) ?: 0)).toList()

        val simulatedPlan =
            secondPlan?.let {
                WeightPlanner(
                    startWeight = it.startingWeight.toDouble(),
                    targetWeight = it.goalWeight.toDouble(),
                    weeklyRate = selectedPace,
                    phaseCount = selectedBreaks,
                    null,
                    activityLevel = paceAnalysis,
                ).buildPlan().createPlan(today, it.startingWeight)
            }

        val durationWeeks = simulatedPlan?.run { this.totalDuration.weeksOfDuration() }

        val segments = simulatedPlan?.sampleWeights(userUnits, days = 0).orEmpty()

        val endWeight = simulatedPlan?.endWeight ?: 0.0.weightWithDefaultUnit()

        /**
         * With no simulated plan the chart range falls back to 0..100 in the default unit.
         */
        val weightRange =
            simulatedPlan
                ?.weightsIn(userUnits)
                ?.minMaxPair()
                ?.run { first..second }
                ?: 0.0.weightWithDefaultUnit()..100.0.weightWithDefaultUnit()

        /**
         * The date axis is built with the slowest pace, paceRange.start (0.2), and the current
         * break count, or spans 84 days from today when there is no remainder.
         */
        val dateRange =
            secondPlan
                ?.run {
                    WeightPlanner(
                        startWeight = this.startingWeight.toDouble(),
                        targetWeight = this.goalWeight.toDouble(),
                        weeklyRate = paceRange.start,
                        phaseCount = selectedBreaks,
                        null,
                        activityLevel = paceAnalysis,
                    ).buildPlan().createPlan(today, startingWeight)
                }?.run { startingDate..endDate } ?: (today..today.plusDays(84))
    }
}

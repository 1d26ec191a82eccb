/*
 * Drives a plan-editing screen: dispatch runs each Action in the view model scope, and all results
 * land in one State flow that the screen reads through uiState. Loading collects the current user
 * once, storing the saved plan, the volume entries and an adjusted plan aimed at the first entry,
 * and records each fetch result as meLoadingState. Saving sends that adjusted plan, mirrors its
 * progress into savePlanLoadingState, then tracks an event and navigates. A save dispatched before
 * any adjusted plan exists does nothing.
 */
package editplan

import analytics.Analytics
import analytics.AnalyticsEvent
import app.account.BaseViewModel
import app.account.Screen
import app.account.UnitMassViewModel
import app.core.Result
import app.core.defaultWeightUnit
import app.core.onValue
import app.core.parseWeightUnit
import app.graphql.fragment.MeFields
import app.mapping.toDomainRecord
import app.mapping.toVolumeEntries
import app.model.ChartDataRecord
import app.model.Plan
import app.sync.DataRepository
import androidx.lifecycle.viewModelScope
import units.WeightUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import paging.plusDays
import paging.today

class PlanEditorViewModel2(
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {
    /**
     * Every change goes through update with copy, so coroutines that write different fields at the
     * same time do not overwrite each other's values.
     */
    private val state = MutableStateFlow(State())

    val uiState = state.asStateFlow()

    /**
     * Each call starts a new coroutine and returns its Job at once, so the caller does not wait
     * for the action to finish.
     */
    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            Action.LoadAction -> {
                // Only one observer of the current user is started
                if (currentJob != null) return@launch
                // Storing the child job in currentJob is what makes a second LoadAction return
                // early, and this job keeps collecting for as long as the fetch flow emits.
                currentJob = launch {
                    repository.fetchMe().onValue { data ->
                        val me = data.me
                        val plan = me.toDomainRecord()
                        // Fields are written only when meFields is present; a null me or meFields
                        // keeps the earlier values, while meLoadingState below is still updated.
                        me?.meFields?.let { meFields ->
                            val latest = me.toVolumeEntries().firstOrNull()
                            val adjusted = if (latest != null && plan != null) {
                                // The plan is rebuilt to reach that entry's weight on its date,
                                // then compacted and merged; a null from any step leaves
                                // adjustedPlan null.
                                plan.planTowards(latest.weight, latest.date)?.compact()?.mergeAdjacent()
                            } else {
                                null
                            }
                            state.update {
                                it.copy(
                                    me = meFields,
                                    currentPlan = plan,
                                    chartDataRecords = me.toVolumeEntries(),
                                    adjustedPlan = adjusted,
                                )
                            }
                        }
                    }.collect { res ->
                        state.update {
                            it.copy(
                                meLoadingState = res,
                            )
                        }
                    }
                }
            }

            Action.SaveAction -> {
                // Reads the state snapshot at dispatch time, so only an adjusted plan from a
                // finished load is saved.
                val planToSave = uiState.value.adjustedPlan
                planToSave ?: return@launch
                // Suspends until the save flow completes, so tracking and navigation run only
                // after its last result, and only when the save delivered a value.
                var saved = false
                repository.savePlan(planToSave).onValue { saved = true }.collect { savePlanResult ->
                    state.update { it.copy(savePlanLoadingState = savePlanResult) }
                }
                if (!saved) return@launch
                // Tracking runs at most once per SaveAction, after the save flow has completed.
                analytics.track(AnalyticsEvent.PlanEvents.AdjustedPlanSaved)
                appViewModel.navigateWithFlag(
                    screen = Screen.EditPlanMenu,
                    inclusive = true,
                )
            }
        }
    }

    data class State(
        val me: MeFields? = null,
        val currentPlan: Plan? = null,
        val chartDataRecords: List<ChartDataRecord> = emptyList(),
        val savePlanLoadingState: Result<*> = Result.IdleState,
        val meLoadingState: Result<*> = Result.IdleState,
        val adjustedPlan: Plan? = null,
    ) {
        /**
         * Computed when the State is built, so each copy recomputes it. Sampling runs to 14 days
         * after today, in the user's weight unit, or the default unit when me or its unit is
         * missing.
         */
        val currentPlanRecords: List<ChartDataRecord> = currentPlan?.let { plan ->
            plan.sampleWeightsUntil(
                units = me?.unitWeight?.parseWeightUnit() ?: WeightUnit.defaultWeightUnit(),
                until = LocalDate.today().plusDays(14),
            )
        } ?: emptyList()
        /**
         * Uses the same unit and end-date rule as currentPlanRecords, so the two plans are sampled
         * over the same span.
         */
        val adjustedPlanRecords: List<ChartDataRecord> = adjustedPlan?.let { plan ->
            plan.sampleWeightsUntil(
                units = me?.unitWeight?.parseWeightUnit() ?: WeightUnit.defaultWeightUnit(),
                until = LocalDate.today().plusDays(14),
            )
        } ?: emptyList()
    }

    /**
     * The toString overrides make the actions print as "Load" and "Save".
     */
    sealed class Action {
        data object LoadAction : Action() {
            override fun toString(): String {
                return "Load"
            }
        }

        data object SaveAction : Action() {
            override fun toString(): String {
                return "Save"
            }
        }
    }
}

/*
 * Holds the pause-editing screen's state and handles its two actions. Load starts one long-lived
 * collection of the account fetch, which copies the account fields, the plan and the volume
 * entries into State and records each load result. Save adds a break of the given length starting
 * today to the cached current plan and saves it. Only if the save yields a value does it track
 * analytics and navigate. All state lives in one MutableStateFlow, exposed read-only as state.
 */
package editplan

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.account.UnitMassViewModel as AppViewModel
import app.account.BaseViewModel
import app.account.Screen
import app.core.Result
import app.core.defaultWeightUnit
import app.core.onValue
import app.core.parseWeightUnit
import app.graphql.fragment.MeFields
import app.mapping.toDomainRecord
import app.mapping.toVolumeEntries
import app.model.Plan
import app.model.ChartDataRecord as SampleWeight
import app.model.ChartDataRecord as VolumeEntry
import app.model.insertOrEditBreak
import app.sync.DataRepository
import app.core.WeightUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import paging.today
import com.apollographql.apollo.cache.normalized.FetchPolicy

class EditPlanViewModel(
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val appViewModel: AppViewModel,
) : BaseViewModel() {

    sealed class EditPlanAction {
        data class Save(val pauseDuration: Duration) : EditPlanAction()
        data object Load : EditPlanAction()
    }

    data class State(
        val me: MeFields? = null, val currentPlan: Plan? = null,val chartDataRecords: List<VolumeEntry> = emptyList(),
        val savePlanLoadingState: Result<*> = Result.IdleState,
        val meLoadingState: Result<*> = Result.IdleState,
    ) {
        /**
         * Computed once for each State copy. The weight unit comes from the account's unitWeight
         * and falls back to the default when the account, the field or the parse gives null. A
         * null result from sampleWeights becomes an empty list.
         */
        val chartData: List<SampleWeight> =
            if(currentPlan!=null)
               currentPlan.sampleWeights(me?.unitWeight?.parseWeightUnit()?: WeightUnit.defaultWeightUnit(), days = 0) ?: emptyList()
            else emptyList()
    }

    /**
     * Each call launches its own coroutine and returns its Job.
     */
    fun dispatch(action: EditPlanAction) = viewModelScope.launch {
        when (action) {
            EditPlanAction.Load -> {
                // The account observer is started only once
                if (currentJob != null) return@launch
                // Storing the child job makes any later Load return early while this collection is
                // in place.
                currentJob = launch {
                    repository.fetchMe().onValue { data  ->
                        val me = data.me
                        val plan = me?.toDomainRecord()
                        val meFields = me?.meFields
                        // When the account or its fields are missing, the earlier data stays,
                        // though meLoadingState still changes.
                        if (me != null && meFields != null) {
                            mutableState.update { it.run {
                                copy(me = meFields,
                                    currentPlan = plan, chartDataRecords = me.toVolumeEntries()) }
                            }
                        }
                    }.collect { result -> mutableState.update { it.run { copy(meLoadingState = result) } } }
                }
            }
            is EditPlanAction.Save -> {
                // With no current plan available, Save stops here without touching
                // savePlanLoadingState.
                val newPlan = loadPlan(action.pauseDuration) ?: return@launch
                var saved = false
                // The flag records whether any value arrived, and it is checked only after collect
                // has finished.
                repository.savePlan(newPlan).onValue { saved = true }.collect { result -> mutableState.update { it.run {
                    copy(savePlanLoadingState = result) }}}
                if (!saved) return@launch
                // The pause is reported in weeks, so 14 days becomes 2.0.
                analytics.track(AnalyticsEvent.PlanPaused(action.pauseDuration.toDouble(DurationUnit.DAYS)/7))
                appViewModel.navigateWithFlag(Screen.EditPlanMenu, true)
            }
        }
    }

    private suspend fun loadPlan(pauseDuration: Duration): Plan? {
        val today = LocalDate.today()
        // Takes the first emission with a cache-first policy; an empty flow or a null emission
        // gives null.
        val plan = repository.observeCurrentPlan(FetchPolicy.CacheFirst).firstOrNull() ?: return null
        // The break starts today, and compact() runs on the plan that already has it.
        return plan.insertOrEditBreak(today, pauseDuration).compact()
    }

    private val mutableState: MutableStateFlow<State>
    val state: StateFlow<State>

    /**
     * The public state is a read-only view of the same flow, so every update above reaches
     * observers.
     */
    init {
        this.mutableState = MutableStateFlow(State())
        this.state = mutableState.asStateFlow()
    }


}

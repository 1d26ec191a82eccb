package app.home.chart

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import api.graphql.SettingsInput
import app.account.BaseViewModel
import app.core.Result
import app.core.Weight
import app.core.WeightUnit
import app.core.defaultWeightUnit
import app.graphql.FetchMeQuery
import app.graphql.fragment.MeFields
import app.mapping.resolveMassUnit
import app.mapping.toDomainRecord
import app.mapping.toVolumeEntries
import app.model.ChartDataRecord
import app.model.Plan
import app.plan.PlanViewModel
import app.sync.DataRepository
import app.sync.UserPreferences
import com.apollographql.apollo.api.Optional
import io.nacular.measured.units.Mass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import paging.LazyItem
import paging.plusDays
import paging.today
import stats.ReportFlowBuilder
import stats.StatsDashboardPages
import stats.StatsDashboardState
import java.util.UUID

/**
 * The home tab's view model (registered as DashboardViewModel): the signed-in user with their plan
 * and records, the todo and stats cards, and one-shot requests to open the weight-log sheet or the
 * edit-plan menu, which the screen acknowledges once handled.
 */
class HomeTabViewModel internal constructor(
    private val dataRepository: DataRepository,
    private val planViewModel: PlanViewModel,
    private val analytics: Analytics,
    private val coroutineScope: CoroutineScope,
    private val statsReportBuilder: ReportFlowBuilder,
    private val prefs: UserPreferences,
) : BaseViewModel() {

    data class DashboardState(
        val meLoadingState: Result<FetchMeQuery.Data> = Result.IdleState,
        val me: MeFields? = null,
        val plan: Plan? = null,
        val unitMass: WeightUnit = WeightUnit.defaultWeightUnit(),
        val chartDataRecords: List<ChartDataRecord> = emptyList(),
        val recordsWithDates: List<LazyItem<DayCard>> = emptyList(),
        val weightToday: Weight? = null,
        val weightTomorrow: Weight? = null,
        val todoState: PlanViewModel.State = PlanViewModel.State(),
        val statsDashboardState: StatsDashboardState? = null,
        val statsDashboardPages: StatsDashboardPages = StatsDashboardPages(),
        val deleteRecordLoadingStates: Map<UUID, Result<*>> = emptyMap(),
        /** The date whose weight-log sheet should open; null when nothing is requested. */
        val dateOfOrigin: LocalDate? = null,
        val shouldOpenEditPlan: Boolean = false,
    ) {
        /** The plan's change from today to tomorrow; null without a plan. */
        val weightChange: Weight? = if (weightToday != null && weightTomorrow != null) weightTomorrow - weightToday else null

        /** The plan button of the stats card is offered once there is a plan. */
        val isPlanButtonVisible: Boolean = plan != null

        /** Whether a weight was logged today. */
        fun todayWeightDone(): Boolean = recordsWithDates.any { it.data.date == LocalDate.today() && it.data.record != null }
    }

    sealed class Action {
        data object LoadAction : Action()
        data object LogWeightOpened : Action()
        data object EditPlanOpened : Action()
        data object LogWeightTap : Action()
        data class AddPastWeighinsTap(val date: LocalDate) : Action()
        data object ShowChartTap : Action()
        data object OpenGoalTap : Action()
        data class WitnessStatsDashboardChange(val pages: StatsDashboardPages) : Action()
    }

    /** The actions of the day cards. */
    sealed class DashboardAction : Action() {
        data class LogWeightTap(val date: LocalDate) : DashboardAction()
        data class WeightTap(val date: LocalDate) : DashboardAction()
        data class ShareTap(val date: LocalDate) : DashboardAction()
        data class DayCardEditTap(val date: LocalDate) : DashboardAction()
        data class DayCardSetJourneyStart(val date: LocalDate, val weight: Weight) : DashboardAction()
        data class DeleteRecordTap(val recordId: UUID, val date: LocalDate) : DashboardAction()
    }

    private val mutableState = MutableStateFlow(DashboardState())
    val state: StateFlow<DashboardState> = mutableState.asStateFlow()

    /** Each action runs in its own coroutine; the returned job lets a caller wait for it. */
    fun onAction(action: Action): Job = viewModelScope.launch {
        when (action) {
            Action.LoadAction -> load()
            Action.LogWeightOpened -> mutableState.update { it.copy(dateOfOrigin = null) }
            Action.EditPlanOpened -> mutableState.update { it.copy(shouldOpenEditPlan = false) }
            Action.LogWeightTap -> mutableState.update { it.copy(dateOfOrigin = LocalDate.today()) }
            // Past weigh-ins start with the day before the given date.
            is Action.AddPastWeighinsTap -> mutableState.update { it.copy(dateOfOrigin = action.date.plusDays(-1)) }
            // Shows the whole history on the chart.
            Action.ShowChartTap -> prefs.updateChartTimePeriodDays(Int.MAX_VALUE)
            Action.OpenGoalTap -> mutableState.update { it.copy(shouldOpenEditPlan = true) }
            is Action.WitnessStatsDashboardChange -> {
                mutableState.update { it.copy(statsDashboardPages = action.pages) }
                prefs.setStatsDashboardPages(action.pages)
            }
            is DashboardAction.LogWeightTap -> mutableState.update { it.copy(dateOfOrigin = action.date) }
            is DashboardAction.WeightTap -> mutableState.update { it.copy(dateOfOrigin = action.date) }
            is DashboardAction.DayCardEditTap -> mutableState.update { it.copy(dateOfOrigin = action.date) }
            // The share sheet is opened by the screen that shows the day card.
            is DashboardAction.ShareTap -> {}
            is DashboardAction.DayCardSetJourneyStart ->
                dataRepository.saveSettings(
                    SettingsInput(
                        journeyStartDate = Optional.present(action.date),
                        journeyStartWeight = Optional.present(action.weight `in` Mass.kilograms),
                    )
                ).collect()
            is DashboardAction.DeleteRecordTap ->
                dataRepository.removeRecord(action.recordId, action.date).collect { result ->
                    mutableState.update { it.copy(deleteRecordLoadingStates = it.deleteRecordLoadingStates + (action.recordId to result)) }
                }
        }
    }

    /** Starts the collectors once; later loads only refresh the profile. */
    private fun CoroutineScope.load() {
        if (loadJob != null) {
            launch { dataRepository.fetchMe().collect() }
            return
        }
        loadJob = launch {
            launch { planViewModel.state.collect { todo -> mutableState.update { it.copy(todoState = todo) } } }
            launch { statsReportBuilder.flow.collect { stats -> mutableState.update { it.copy(statsDashboardState = stats) } } }
            launch { prefs.statsDashboardPagesFlow.collect { pages -> mutableState.update { it.copy(statsDashboardPages = pages) } } }
            dataRepository.fetchMe().collect { result ->
                mutableState.update { it.copy(meLoadingState = result) }
                val me = (result as? Result.SuccessState)?.data?.me ?: return@collect
                val plan = me.toDomainRecord()
                val today = LocalDate.today()
                // Newest day first, one card a day.
                val dayCards = me.lastWeekRecords
                    .map { it.recordFields }
                    .filter { it.deletedAt == null }
                    .sortedByDescending { it.localDate }
                    .map { record ->
                        DayCard(
                            date = record.localDate,
                            record = record,
                            buddiesRecordFields = null,
                            targetWeight = plan?.weightOn(record.localDate),
                            privatePrivatePhotos = emptyList(),
                            isCardDeletable = true,
                            isLoading = false,
                        )
                    }
                mutableState.update {
                    it.copy(
                        me = me.meFields,
                        plan = plan,
                        unitMass = me.meFields.resolveMassUnit(),
                        chartDataRecords = me.toVolumeEntries(),
                        recordsWithDates = dayCards.map { card -> LazyItem(card, card.date) },
                        weightToday = plan?.weightOn(today),
                        weightTomorrow = plan?.weightOn(today.plusDays(1)),
                    )
                }
            }
        }
    }
}

/** The name the Koin module and its factory use for the home tab's view model. */
typealias DashboardViewModel = HomeTabViewModel

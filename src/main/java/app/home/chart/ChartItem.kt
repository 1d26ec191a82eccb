/*
 * Draws the weight chart at the top of the home list from the dashboard state and turns chart
 * callbacks into actions, analytics events or list scrolls. Picking a point finds the matching day
 * row in recordsWithDates and scrolls the shared LazyListState to it. The scroll position adds
 * offsets for the rows that buildLazyColumn places before or between day rows. Those offsets copy
 * buildLazyColumn's layout rules, so a change to one must be matched in the other.
 */
package app.home.chart

import analytics.Analytics
import analytics.AnalyticsEvent
import app.home.chart.HomeTabViewModel.Action
import app.home.chart.HomeTabViewModel.DashboardState
import app.mapping.resolveUnit as toDate
import app.mapping.resolveAmount as toWeight
import app.timeline.toWeightChartPoint
import app.ui.BorderSide
import app.ui.ColorPalette
import app.ui.sideBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import paging.toLocalDateTimeDefault
import paging.today

internal class ChartItem(
    private val state: DashboardState,
    private val scope: CoroutineScope,
    private val lazyListState: LazyListState,
    private val showChart: Boolean,
    private val analytics: Analytics,
    private val onAction: (Action) -> Job
) {
    @Composable
    fun renderChart() {
        val chartDataRecords = state.chartDataRecords
        val plan = state.plan
        val today = LocalDate.today()
        val startWeight = state.me?.toWeight()
        // The value from the toDate alias is passed on as the plan start date; it is null when no
        // user is loaded.
        val currentWeight = state.me?.toDate()
        WeightsChartLinaWithControls(
            records = chartDataRecords.map { it.toWeightChartPoint() },
            plan = plan,
            today = today,
            planStartDate = currentWeight,
            onDismiss = { onDateSelected(it.x.value) },
            onTrend = ::onOpenWeighIn,
            onEditPlanTap = { onAction(Action.OpenGoalTap) },
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .aspectRatio(1.15f)
                .sideBorder(1.dp, ColorPalette.divider, setOf(BorderSide.bottom)),
        )
    }

    private fun onDateSelected(date: LocalDate) {
        // indexOfFirst returns -1 when no row has that date, and then no scroll is launched.
        val index = state.recordsWithDates.indexOfFirst {
            it.data.date == date
        }
        // The to-do card follows the plan start day's row, so rows after it sit one further down
        val todoIndex = if (state.todoState.todoFirstLessonDone) state.recordsWithDates.indexOfFirst {
            // This is -1 when the to-do flag is off or no row key equals the start date, so no
            // extra offset is added.
            it.key == state.me?.startAt?.toLocalDateTimeDefault()?.date
        } else -1
        // Example: the row index is 3, the chart card is shown and the to-do card follows row 1,
        // so 3 + 1 + 1 + 1 = 6. The list reads chart, today card, row 0, row 1, to-do, row 2, row
        // 3, so row 3 is at index 6.
        if (index != -1) {
            scope.launch {
                // Skips the chart item and, when shown, the today card
                lazyListState.scrollToItem(index + 1 + (if (showChart) 1 else 0) + (if (todoIndex in 0 until index) 1 else 0))
            }
        }
    }

    /**
     * Passed as onTrend, so a trend tap only records an analytics event.
     */
    private fun onOpenWeighIn() {
        analytics.track(AnalyticsEvent.OPEN_WEIGH_IN)
    }

    private fun onShowChart() {
        onAction(Action.ShowChartTap)
    }
}

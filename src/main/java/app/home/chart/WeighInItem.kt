/*
 * Renders one day row: an 8dp gap above a HomeTabDayCard built from the row's DayCard and the
 * shared dashboard state. The card's actions go straight to the view model callback.
 */
package app.home.chart

import app.core.Result
import app.home.chart.HomeTabViewModel.Action
import app.home.chart.HomeTabViewModel.DashboardState
import app.ui.ColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.datetime.LocalDate
import paging.LazyItem

internal class WeighInItem(
    private val item: LazyItem<DayCard>,
    private val state: DashboardState,
    private val onAction: (Action) -> Job
) {
    @Composable
    fun renderWeighInItem() {

        val record = item.data
        Column(
            modifier = Modifier.background(ColorPalette.primaryContainer)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            HomeTabDayCard(
                me = state.me!!,
                dayCard = record,
                hideTodayTarget = state.todayWeightDone(),
                timeBasedJourneyStart = state.me.journeyStartDate == record.date,
                unitMass = state.unitMass,
                dashboardResult = record.record?.id
                    ?.let { state.deleteRecordLoadingStates[it] }
                    ?: Result.IdleState,
                onAction = { onAction(it) }
            )
        }
    }
}

/*
 * Draws the card under the chart. With the home dashboard flag on, it shows a paged
 * StatsDashboard. With the flag off, it shows TodayCardWeight with the real, target and tomorrow
 * weights. An 8dp gap sits above either card. Dashboard callbacks become view model actions.
 * Whether the changes section is expanded is kept as local Compose state, not in the view model.
 */
package app.home.chart

import app.home.chart.HomeTabViewModel.Action
import app.home.chart.HomeTabViewModel.DashboardState
import app.mapping.resolveAmount
import app.core.toWeight
import app.sync.FeatureFlags
import app.ui.BorderSide
import app.ui.ColorPalette
import app.ui.sideBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.datetime.LocalDate
import paging.today
import stats.StatsDashboard

internal class TodayWeightCardItem(
    private val featureFlags: FeatureFlags,
    private val state: DashboardState,
    private val onAction: (Action) -> Job
) {
    @Composable
    fun renderTodayWeightCard() {
        Column(
            modifier = Modifier.background(ColorPalette.primaryContainer)
        ) {
            Spacer(modifier = Modifier.height(8.dp))
            if (featureFlags.isHomeDashboardEnabled()) {
                // The remembered value is lost when this lazy item leaves composition, for example
                // when it is scrolled off. The changes section then shows again as expanded.
                var isExpanded by remember { mutableStateOf(true) }
                StatsDashboard(
                    state = state.statsDashboardState,
                    stats = state.statsDashboardPages,
                    isChangesVisible = state.weightToday == null && isExpanded,
                    isChangesButtonVisible = state.chartDataRecords.isNotEmpty(),
                    isPlanButtonVisible = state.isPlanButtonVisible,
                    modifier = Modifier
                        .background(Color.White)
                        .sideBorder(1.dp, ColorPalette.divider, setOf(BorderSide.bottom))
                        .padding(12.dp),
                    onDismissChangesButton = { isExpanded = false },
                    onChangesButtonAddPastWeighinClicked = { onAddPastWeighIn(onAction) },
                    onChangesButtonPlanClicked = { onOpenGoal(onAction) },
                    onPageChanged = { onAction(Action.WitnessStatsDashboardChange(it)) },
                )
            } else {
                // This branch force-unwraps weightToday and weightTomorrow. buildLazyColumn only
                // adds this item with the flag off when both are non-null.
                TodayCardWeight(
                    realWeight = state.me?.latestRecord?.weight?.toWeight() ?: state.weightToday!!,
                    targetWeight = state.weightToday!!,
                    tomorrowWeight = state.weightTomorrow!!,
                    showTomorrow = state.weightChange != null,
                    plan = state.plan,
                    startWeight = state.me?.resolveAmount(),
                    modifier = Modifier
                        .background(Color.White)
                        .sideBorder(1.dp, ColorPalette.divider, setOf(BorderSide.bottom))
                )
            }
        }
    }

    /**
     * The date is read at tap time, so the action carries the current day.
     */
    private fun onAddPastWeighIn(onAction: (Action) -> Job) {
        onAction(Action.AddPastWeighinsTap(LocalDate.today()))
    }

    private fun onOpenGoal(onAction: (Action) -> Job) {
        onAction(Action.OpenGoalTap)
    }
}

/*
 * Shows an 8dp strip and then the to-do card that buildLazyColumn places after the start-day row.
 * The card's log-weight callback sends AddPastWeighinsTap for today, and tab requests become their
 * enum ordinal for onOpenTab.
 */
package app.home.chart

import app.home.chart.HomeTabViewModel.Action
import app.home.chart.HomeTabViewModel.DashboardState
import app.ui.ColorPalette
import app.ui.TodoCard
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.datetime.LocalDate
import paging.today

internal class TodoItem(
    private val state: DashboardState,
    private val onAction: (Action) -> Job,
    private val onOpenTab: (Int) -> Unit
) {
    private fun onAddPastWeighIn(onAction: (Action) -> Job) {
        onAction(Action.AddPastWeighinsTap(LocalDate.today()))
    }

    @Composable
    fun renderTodoItem() {
        Box(
            modifier = Modifier
                .background(ColorPalette.primaryContainer)
                .height(8.dp)
                .fillMaxWidth()
        )
        TodoCard(
            state = state.todoState,
            onLogWeight = { onAddPastWeighIn(onAction) },
            onTab = { onOpenTab(it.ordinal) },
        )
    }
}

package app.home.chart

import app.home.chart.HomeTabViewModel.Action
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class AddPastWeighInCoroutine(
    private val onAction: (Action) -> Job,
    private val lazyListState: LazyListState
) {
    suspend fun invokeCoroutine(scope: CoroutineScope) {
        // Waits for the action to finish so the list is complete before scrolling to its end
        onAction(Action.LogWeightTap).join()
        // The list always holds the chart and last items, so this index is never negative.
        val index = lazyListState.layoutInfo.totalItemsCount - 1
        lazyListState.scrollToItem(index)
    }
}

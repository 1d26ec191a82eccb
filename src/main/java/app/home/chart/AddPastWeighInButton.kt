/*
 * Renders a full-width tappable block with a plus icon and an "Add past weigh-ins" label. A tap
 * launches a coroutine in the given scope that runs AddPastWeighInCoroutine.invokeCoroutine. That
 * coroutine sends LogWeightTap, waits for the returned Job and then scrolls the list to its last
 * item. The class only keeps the scope, action callback and list state so the click handler can
 * pass them on.
 */
package app.home.chart

import app.home.chart.HomeTabViewModel.Action
import app.ui.ColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import icons.AppIcons
import icons.CirclePlusLight

internal class AddPastWeighInButton(
    private val scope: CoroutineScope,
    private val onAction: (Action) -> Job,
    private val lazyListState: LazyListState
) {
    /**
     * The parameters carry the same values as the fields. Each tap builds a new
     * AddPastWeighInCoroutine, so no state is carried between taps.
     */
    private fun launchScrollToEnd(
        scope: CoroutineScope,
        onAction: (Action) -> Job,
        lazyListState: LazyListState
    ) {
        // The bound reference invokeCoroutine(CoroutineScope) fits launch's suspend CoroutineScope
        // receiver block, so the launched coroutine's own scope is passed in as the argument.
        scope.launch(
            block = AddPastWeighInCoroutine(onAction, lazyListState)::invokeCoroutine
        )
    }

    @Composable
    fun renderAddPastButton() {
        // Because clickable comes before background and padding, the whole padded, colored area
        // takes the tap and shows the ripple.
        Column(
            modifier = Modifier.clickable(
                onClick = { launchScrollToEnd(scope, onAction, lazyListState) },
            )
                .background(ColorPalette.primaryContainer)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = AppIcons.CirclePlusLight,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = ColorPalette.primary
            )
            Text("Add past weigh-ins", color = ColorPalette.primary)
        }
    }
}

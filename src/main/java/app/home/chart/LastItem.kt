/*
 * Ends the home list with either the add-past-weigh-ins button or a thin 8dp strip in the
 * container color. The chart tutorial flag decides which one is shown. For the button, it supplies
 * a custom ripple and passes on the scope, action callback and list state the button needs to log
 * a weight and scroll.
 */
package app.home.chart

import app.home.chart.HomeTabViewModel.Action
import app.sync.FeatureFlags
import app.ui.ColorPalette
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LastItem(
    private val featureFlags: FeatureFlags,
    private val scope: CoroutineScope,
    private val onAction: (Action) -> Job,
    private val lazyListState: LazyListState
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun renderLastItem() {

        if (featureFlags.isChartTutorialEnabled()) {
            // All four ripple alpha values are 0.3, so a press, focus, drag or hover all show the
            // same ripple strength inside the button.
            CompositionLocalProvider(
                LocalRippleConfiguration provides RippleConfiguration(
                    rippleAlpha = RippleAlpha(0.3f, 0.3f, 0.3f, 0.3f)
                )
            ) {
                AddPastWeighInButton(
                    scope = scope,
                    onAction = onAction,
                    lazyListState = lazyListState
                ).apply { renderAddPastButton() }
            }
        } else {
            // An empty Box is used only as a spacer strip, so the list still has a closing edge
            // without the button.
            Box(
                modifier = Modifier
                    .background(ColorPalette.primaryContainer)
                    .height(8.dp)
                    .fillMaxWidth()
            ) {}
        }
    }
}

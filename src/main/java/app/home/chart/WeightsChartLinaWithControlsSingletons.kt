package app.home.chart

import E.g_2
import Z.BottomSheetDefaults
import Z.Text
import androidx.compose.runtime.Composable
import app.ui.ColorPalette

/**
 * Each lambda is created once and reused, so callers always pass the same instance.
 */
object WeightsChartLinaWithControlsSingletons {

    /**
     * Uses the border colour at 20% opacity.
     */
    val controlsLambda: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = ColorPalette.border.copy(alpha = 0.2f))
    }

    val dateRangeHint: @Composable g_2.() -> Unit = {
        Text("Choose a date range to view weight trend")
    }

    val trendTitle: @Composable g_2.() -> Unit = {
        Text("Trend")
    }

    val weighingHistoryTitle: @Composable g_2.() -> Unit = {
        Text("Weighing history")
    }
}

/*
 * Keeps fixed composable lambdas for a chart with controls: a bottom-sheet drag handle and three
 * text labels for Column slots. Because they are created once in an object, every caller receives
 * the same lambda instances.
 */
package app.home.chart

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.ColorPalette

@OptIn(ExperimentalMaterial3Api::class)
object WeightsChartLinaWithControlsSingletons {

    val controlsLambda: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(color = ColorPalette.border.copy(alpha = 0.2f))
    }

    val dateRangeHint: @Composable ColumnScope.() -> Unit = {
        Text("Choose a date range to view weight trend")
    }

    val trendTitle: @Composable ColumnScope.() -> Unit = {
        Text("Trend")
    }

    val weighingHistoryTitle: @Composable ColumnScope.() -> Unit = {
        Text("Weighing history")
    }
}

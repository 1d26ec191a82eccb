/*
 * Draws every series on one canvas and gives overlay content the same value-to-pixel scale. The x
 * and y ranges are resolved once from the arguments or the data. Box constraints then give the
 * pixel rect handed to content. Inside the Canvas the plot rect is worked out again from the
 * canvas's own draw size, and a flipped transform maps values onto it. Grid lines, then labels,
 * then series are drawn in that order, so series paint over the grid.
 */
package charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.rememberTextMeasurer
import chart.dataYRange
import chart.drawHorizontalLine
import chart.drawSeries
import chart.drawVerticalLine
import chart.drawXLabel
import chart.drawYLabel
import chart.plotRect
import chart.ticks
import chart.valueRect
import kotlin.math.roundToInt

/**
 * A chart of [series] over [xRange] and [yRange] (each the series' own span when null), with
 * optional axis labels and grid lines. [content] is laid over the chart and gets the
 * [ChartBounds] the series were drawn in, to place its own drawing on the same scale.
 */
@Composable
fun TimelineChart(
    series: List<Series>,
    xRange: ClosedRange<Float>? = null,
    yRange: ClosedRange<Float>? = null,
    showXAxisLabels: Boolean = true,
    showYAxisLabels: Boolean = true,
    showXGridLines: Boolean = true,
    showYGridLines: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier,
    content: @Composable (ChartBounds) -> Unit = {},
) {
    // Every x of every series, pooled, so the range covers all lines together.
    val xs = series.flatMap { s -> s.data.map { it.x.toFloat() } }
    // A given xRange is used as is; otherwise min..max of the pooled xs, e.g. xs 3, 7, 5 give
    // 3..7; with no points at all it falls back to 0..1.
    val resolvedXRange = xRange ?: xs.minOrNull()?.let { it..xs.max() } ?: (0f..1f)
    val resolvedYRange = yRange ?: dataYRange(series)
    val values = valueRect(resolvedXRange, resolvedYRange)
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    val measurer = rememberTextMeasurer()

    BoxWithConstraints(modifier = modifier) {
        // Pixel size from the box's maximum constraints, giving content its bounds during
        // composition, before the Canvas draws.
        val size = with(density) { Size(maxWidth.toPx(), maxHeight.toPx()) }
        val bounds = ChartBounds(values, plotRect(size, contentPadding, direction, density))
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Recomputed from the canvas's draw size and density; it matches the bounds above only
            // when the Canvas fills the box.
            val plot = plotRect(this.size, contentPadding, layoutDirection, this)
            // flipY is true so larger values sit higher on screen.
            val transform = createTransform(values, plot, true)
            val yTicks = ticks(resolvedYRange, 5)
            val xTicks = ticks(resolvedXRange, 5)
            if (showYGridLines) yTicks.forEach { drawHorizontalLine(it, transform, plot, dashed = false) }
            if (showXGridLines) xTicks.forEach { drawVerticalLine(it, transform, plot) }
            // Labels are ticks rounded to whole numbers, e.g. 72.5 shows as "73".
            if (showYAxisLabels) yTicks.forEach { drawYLabel(it.roundToInt().toString(), it, transform, plot, measurer) }
            if (showXAxisLabels) xTicks.forEach { drawXLabel(it.roundToInt().toString(), it, transform, plot, measurer) }
            // Series draw in list order, each over the earlier ones, so projections must come last
            // in the list; plot.bottom is the base a filled series fills down to.
            series.forEach { drawSeries(it, transform, plot.bottom) }
        }
        // Called after the Canvas inside the box, so content is laid over the drawn chart.
        content(bounds)
    }
}

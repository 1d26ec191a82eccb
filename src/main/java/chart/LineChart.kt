/*
 * Draws a line chart on a Canvas and turns touches on it into chart coordinates. The plot area is
 * the canvas less contentPadding. Guidelines, grid, axes, labels and then the series are painted
 * through a transform from chart units to pixels. Two pointer handlers rebuild the same plot and
 * transform at each event. Drags report the pixel and its inverse-mapped chart position to onDrag,
 * and taps report the nearest point to onClick. content is stacked above the canvas.
 */
package chart

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.timeline.Chartable
import app.timeline.chartTransform
import kotlinx.datetime.LocalDate
import kotlin.math.roundToInt

/** The plot area inside [size] once [padding] is taken off. */
internal fun plotRect(size: Size, padding: PaddingValues, direction: LayoutDirection, density: Density): Rect =
    with(density) {
        // Start and end padding are resolved to left and right through direction, so they swap
        // sides in a right-to-left layout.
        Rect(
            padding.calculateLeftPadding(direction).toPx(),
            padding.calculateTopPadding().toPx(),
            size.width - padding.calculateRightPadding(direction).toPx(),
            size.height - padding.calculateBottomPadding().toPx(),
        )
    }

/**
 * A line chart of [series] over x values [xRange] (epoch days) and y values [yRange] (the series'
 * own y range when null). [xLabel] and [yLabel] format the axis labels; [yLabelCount] y labels
 * (and guidelines) are spread evenly over the y range. [onDrag] gets the pointer's pixel position
 * and its position in chart units while dragging in [dragDirection]; [onClick] gets the point
 * nearest a tap. [content] is laid over the chart.
 */
@Composable
fun LineChart(
    series: List<Series>,
    xRange: ClosedRange<Float>,
    yRange: ClosedRange<Float>?,
    yLabelCount: Int = 5,
    showXAxis: Boolean = true,
    showYAxis: Boolean = true,
    showXLabels: Boolean = true,
    showYLabels: Boolean = true,
    showGrid: Boolean = true,
    clip: Boolean = true,
    showGuidelines: Boolean = true,
    chartPadding: PaddingValues = PaddingValues(),
    contentPadding: PaddingValues = PaddingValues(),
    xLabel: ((LocalDate) -> String)? = null,
    yLabel: ((Float) -> String)? = null,
    modifier: Modifier = Modifier,
    dragDirection: DragDirection = DragDirection.ANY,
    onDrag: ((Offset, Offset) -> Unit)? = null,
    onDragEnd: () -> Unit = {},
    onClick: ((Chartable) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    // Without a given y range the chart spans every series point, or 0..1 when there are none.
    val resolvedYRange = yRange ?: dataYRange(series)
    // An empty span is widened by one unit, so x 10..10 becomes 10..11 and the transform never
    // gets a zero width.
    val values = valueRect(xRange, resolvedYRange)
    val direction = LocalLayoutDirection.current
    val measurer = rememberTextMeasurer()
    // The pointerInput blocks restart only when their keys change, so they read series, callbacks
    // and the value rectangle through these holders to see the latest values.
    val currentSeries by rememberUpdatedState(series)
    val currentOnDrag by rememberUpdatedState(onDrag)
    val currentOnDragEnd by rememberUpdatedState(onDragEnd)
    val currentOnClick by rememberUpdatedState(onClick)
    val currentValues by rememberUpdatedState(values)

    // chartPadding insets the whole chart; contentPadding only shrinks the plot inside the canvas,
    // leaving room for the labels drawn outside it.
    Box(modifier = modifier.padding(chartPadding)) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .then(if (clip) Modifier.clipToBounds() else Modifier)
                .pointerInput(dragDirection, contentPadding) {
                    // Rebuilt from the handler's current size at every event, so a drag maps
                    // through the same plot the canvas draws.
                    val drag = { pixel: Offset ->
                        val plot = plotRect(Size(size.width.toFloat(), size.height.toFloat()), contentPadding, direction, this)
                        val transform = chartTransform(currentValues, plot, true)
                        currentOnDrag?.invoke(pixel, transform.inverted().map(pixel))
                    }
                    // Every detector reports start and moves through drag, and both end and cancel
                    // through onDragEnd, so a cancelled drag also ends.
                    when (dragDirection) {
                        DragDirection.ANY -> detectDragGestures(
                            onDragStart = { drag(it) },
                            onDragEnd = { currentOnDragEnd() },
                            onDragCancel = { currentOnDragEnd() },
                        ) { change, _ -> drag(change.position) }
                        DragDirection.HORIZONTAL -> detectHorizontalDragGestures(
                            onDragStart = { drag(it) },
                            onDragEnd = { currentOnDragEnd() },
                            onDragCancel = { currentOnDragEnd() },
                        ) { change, _ -> drag(change.position) }
                        DragDirection.HORIZONTAL_AFTER_LONG_PRESS -> detectDragGesturesAfterLongPress(
                            onDragStart = { drag(it) },
                            onDragEnd = { currentOnDragEnd() },
                            onDragCancel = { currentOnDragEnd() },
                        ) { change, _ -> drag(change.position) }
                    }
                }
                .pointerInput(contentPadding, direction) {
                    // A tap reports the nearest point within 24 dp; a tap farther from every point
                    // calls nothing.
                    detectTapGestures { pixel ->
                        val plot = plotRect(Size(size.width.toFloat(), size.height.toFloat()), contentPadding, direction, this)
                        val transform = chartTransform(currentValues, plot, true)
                        nearestPoint(currentSeries, transform, pixel, 24.dp.toPx())?.let { currentOnClick?.invoke(it) }
                    }
                }
        ) {
            val plot = plotRect(size, contentPadding, layoutDirection, this)
            val transform = chartTransform(values, plot, true)
            // Five y ticks over 60..80 give 60, 65, 70, 75 and 80; a count below two gives only
            // the range start.
            val yTicks = ticks(resolvedYRange, yLabelCount)
            // X ticks are rounded to whole epoch days so each one is a date: over 0..10 the raw 0,
            // 2.5, 5, 7.5, 10 become 0, 3, 5, 8, 10.
            val xTicks = ticks(xRange, 5).map { it.roundToInt().toFloat() }

            // Lines and labels come before the series, so the series are drawn on top of them.
            if (showGuidelines) yTicks.forEach { drawHorizontalLine(it, transform, plot, dashed = true) }
            if (showGrid) xTicks.forEach { drawVerticalLine(it, transform, plot) }
            // The x axis sits at the bottom of the y range, and the y axis at the start of the x
            // range.
            if (showXAxis) drawHorizontalLine(resolvedYRange.start, transform, plot, dashed = false)
            if (showYAxis) drawVerticalLine(xRange.start, transform, plot)
            // Without yLabel a tick is rounded, so 72.6 reads 73.
            if (showYLabels) yTicks.forEach { y ->
                drawYLabel(yLabel?.invoke(y) ?: y.roundToInt().toString(), y, transform, plot, measurer)
            }
            if (showXLabels) xTicks.forEach { x ->
                val date = LocalDate.fromEpochDays(x.toInt())
                drawXLabel(xLabel?.invoke(date) ?: date.toString(), x, transform, plot, measurer)
            }

            // Clipping to the plot keeps points outside xRange or yRange off the labels and
            // padding.
            if (clip) {
                clipRect(plot.left, plot.top, plot.right, plot.bottom) {
                    // Filled series close their area down to plot.bottom.
                    series.forEach { drawSeries(it, transform, plot.bottom) }
                }
            } else {
                series.forEach { drawSeries(it, transform, plot.bottom) }
            }
        }
        // Placed after the canvas, content is drawn above it.
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}

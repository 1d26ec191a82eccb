package app.timeline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.rememberTextMeasurer
import chart.dataYRange
import chart.drawHorizontalLine
import chart.drawSeries
import chart.drawYLabel
import chart.inverted
import chart.plotRect
import chart.ticks
import chart.valueRect

/**
 * A chart of [series] over [xRange] and [yRange] (chart units; each the series' own span when
 * null). [padding] is taken off the view to give the plot, and [contentPadding] is taken off the
 * plot to give the area the data is mapped onto. [yLabelCount] labels are spread evenly over the
 * y range, and a dashed line with a label is drawn at each of [guidelines]; [axisFormatter] writes
 * the labels. [onSegmentSelected] gets the pointer's pixel position and its position in chart
 * units on taps and drags. [content] is laid over the chart with the [ChartRects] it was drawn in.
 */
@Composable
fun Chart(
    series: List<Series>,
    xRange: ClosedRange<Float>?,
    yRange: ClosedRange<Float>?,
    yLabelCount: Int,
    guidelines: List<Float> = emptyList(),
    showXAxis: Boolean = true,
    padding: PaddingValues = PaddingValues(),
    contentPadding: PaddingValues = PaddingValues(),
    axisFormatter: (Float) -> String = { it.toString() },
    modifier: Modifier = Modifier,
    onSegmentSelected: ((Offset, Offset) -> Unit)? = null,
    content: @Composable (ChartRects) -> Unit = {},
) {
    val drawn = series.map { it.toLineSeries() }
    val xs = series.flatMap { s -> s.dataPoints.map { it.x } }
    val resolvedXRange = xRange ?: xs.minOrNull()?.let { it..xs.max() } ?: (0f..1f)
    val resolvedYRange = yRange ?: dataYRange(drawn)
    val values = valueRect(resolvedXRange, resolvedYRange)
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    val measurer = rememberTextMeasurer()
    val currentOnSelected by rememberUpdatedState(onSegmentSelected)

    BoxWithConstraints(modifier = modifier) {
        val view = with(density) { Size(maxWidth.toPx(), maxHeight.toPx()) }
        val plot = plotRect(view, padding, direction, density)
        val plotContent = plotRect(plot.size, contentPadding, direction, density).translate(plot.topLeft)
        val rects = ChartRects(values, androidx.compose.ui.geometry.Rect(Offset.Zero, view), plot, plotContent)
        val transform = chartTransform(values, plotContent, true)

        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(transform) {
                    val select = { pixel: Offset -> currentOnSelected?.invoke(pixel, transform.inverted().map(pixel)) }
                    detectDragGestures(onDragStart = { select(it) }) { change, _ -> select(change.position) }
                }
                .pointerInput(transform) {
                    detectTapGestures { select -> currentOnSelected?.invoke(select, transform.inverted().map(select)) }
                }
        ) {
            guidelines.forEach { y ->
                drawHorizontalLine(y, transform, plotContent, dashed = true)
                drawYLabel(axisFormatter(y), y, transform, plotContent, measurer)
            }
            if (yLabelCount > 0) ticks(resolvedYRange, yLabelCount).forEach { y ->
                drawYLabel(axisFormatter(y), y, transform, plotContent, measurer)
            }
            if (showXAxis) drawHorizontalLine(resolvedYRange.start, transform, plotContent, dashed = false)
            drawn.forEach { drawSeries(it, transform, plotContent.bottom) }
        }
        content(rects)
    }
}

/** This series as the line chart draws it. */
private fun Series.toLineSeries(): chart.Series =
    chart.Series(originalData, color, style = drawStyle, interpolation = lineInterpolation)

package chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.timeline.Chartable
import app.timeline.LineInterpolation
import app.timeline.toOffset

/** The chart-unit rectangle spanned by [xRange] and [yRange]: left/right are x, top/bottom are y. */
internal fun valueRect(xRange: ClosedRange<Float>, yRange: ClosedRange<Float>): Rect {
    // An empty span would make the transform divide by zero, so it is widened by one unit.
    val xEnd = if (xRange.endInclusive > xRange.start) xRange.endInclusive else xRange.start + 1f
    val yEnd = if (yRange.endInclusive > yRange.start) yRange.endInclusive else yRange.start + 1f
    return Rect(xRange.start, yRange.start, xEnd, yEnd)
}

/** The y range of every point of [series], or 0..1 when there are none. */
internal fun dataYRange(series: List<Series>): ClosedRange<Float> {
    val ys = series.flatMap { s -> s.data.map { it.y.toFloat() } }
    val min = ys.minOrNull() ?: return 0f..1f
    return min..ys.max()
}

/** The inverse of [matrix], mapping pixels back to chart units. */
internal fun Matrix.inverted(): Matrix = Matrix(values.copyOf()).also { it.invert() }

/** The path through [points] (in pixels), straight or as a smooth cubic curve. */
internal fun linePath(points: List<Offset>, interpolation: LineInterpolation): Path {
    val path = Path()
    points.forEachIndexed { index, point ->
        if (index == 0) {
            path.moveTo(point.x, point.y)
        } else {
            val previous = points[index - 1]
            when (interpolation) {
                LineInterpolation.LINEAR -> path.lineTo(point.x, point.y)
                LineInterpolation.CUBIC_BEZIER -> {
                    val midX = (previous.x + point.x) / 2f
                    path.cubicTo(midX, previous.y, midX, point.y, point.x, point.y)
                }
            }
        }
    }
    return path
}

/** Draws one series through [transform] (chart units to pixels); [bottom] is where fills end. */
internal fun DrawScope.drawSeries(series: Series, transform: Matrix, bottom: Float) {
    val values = series.data.sortedBy { it.x.toFloat() }.map { it.toOffset() }
    val pixels = values.map { transform.map(it) }
    if (pixels.size >= 2) {
        val path = linePath(pixels, series.interpolation)
        when (val style = series.style) {
            is Stroke -> {
                val stroke = if (style.pathEffect == null && series.smoothing > 0f) {
                    Stroke(
                        width = style.width,
                        miter = style.miter,
                        cap = style.cap,
                        join = style.join,
                        pathEffect = PathEffect.cornerPathEffect(series.smoothing),
                    )
                } else {
                    style
                }
                drawPath(path, series.color, style = stroke)
            }
            else -> {
                path.lineTo(pixels.last().x, bottom)
                path.lineTo(pixels.first().x, bottom)
                path.close()
                drawPath(path, series.color, style = Fill)
            }
        }
    }
    val pointColor = series.pointColor
    if (pointColor != null) {
        val radius = (series.style as? Stroke)?.width ?: 4.dp.toPx()
        pixels.forEach { drawCircle(pointColor, radius, it) }
    }
    val drawPoint = series.drawPoint
    if (drawPoint != null) {
        values.forEachIndexed { index, value -> drawPoint(value, pixels[index]) }
    }
}

/** The values [count] evenly spaced steps cover from the start to the end of [range]. */
internal fun ticks(range: ClosedRange<Float>, count: Int): List<Float> =
    if (count < 2) listOf(range.start)
    else List(count) { range.start + (range.endInclusive - range.start) * it / (count - 1) }

internal val axisColor = Color(0x33000000)
internal val labelColor = Color(0x99000000)
internal val labelStyle = TextStyle(color = labelColor, fontSize = 11.sp)

/** A horizontal line at chart value [y], solid or dashed. */
internal fun DrawScope.drawHorizontalLine(y: Float, transform: Matrix, plot: Rect, dashed: Boolean) {
    val pixelY = transform.map(Offset(0f, y)).y
    drawLine(
        axisColor,
        Offset(plot.left, pixelY),
        Offset(plot.right, pixelY),
        strokeWidth = 1.dp.toPx(),
        pathEffect = if (dashed) PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx())) else null,
    )
}

/** A vertical line at chart value [x]. */
internal fun DrawScope.drawVerticalLine(x: Float, transform: Matrix, plot: Rect) {
    val pixelX = transform.map(Offset(x, 0f)).x
    drawLine(axisColor, Offset(pixelX, plot.top), Offset(pixelX, plot.bottom), strokeWidth = 1.dp.toPx())
}

/** A y label at chart value [y], right-aligned just left of the plot. */
internal fun DrawScope.drawYLabel(text: String, y: Float, transform: Matrix, plot: Rect, measurer: TextMeasurer) {
    val layout = measurer.measure(text, labelStyle)
    val pixelY = transform.map(Offset(0f, y)).y
    drawText(layout, topLeft = Offset(plot.left - layout.size.width - 4.dp.toPx(), pixelY - layout.size.height / 2f))
}

/** An x label at chart value [x], centred just below the plot. */
internal fun DrawScope.drawXLabel(text: String, x: Float, transform: Matrix, plot: Rect, measurer: TextMeasurer) {
    val layout = measurer.measure(text, labelStyle)
    val pixelX = transform.map(Offset(x, 0f)).x
    drawText(layout, topLeft = Offset(pixelX - layout.size.width / 2f, plot.bottom + 4.dp.toPx()))
}

/** The point of [series] nearest to [pixel] within [maxDistance] pixels, or null. */
internal fun nearestPoint(series: List<Series>, transform: Matrix, pixel: Offset, maxDistance: Float): Chartable? =
    series.flatMap { it.data }
        .map { it to (transform.map(it.toOffset()) - pixel).getDistance() }
        .filter { it.second <= maxDistance }
        .minByOrNull { it.second }
        ?.first

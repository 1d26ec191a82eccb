package charts

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import app.timeline.BasicChartable
import app.timeline.Chartable
import app.timeline.Plottable
import app.timeline.PlottableFloat
import app.timeline.blendKeyframes
import app.timeline.chartTransform
import app.timeline.interpolateAt

/** The chart y coordinate of a plain value. */
fun Float.toChartY(): Plottable = PlottableFloat.of(this)

/** The matrix mapping chart units in [from] onto pixels in [to]; [flipY] puts small values at the bottom. */
fun createTransform(from: Rect, to: Rect, flipY: Boolean): Matrix = chartTransform(from, to, flipY)

/** The x position [fraction] of the way through the points' x span. */
private fun List<Chartable>.xAt(fraction: Float): Float {
    val start = first().x.toFloat()
    val end = last().x.toFloat()
    return start + (end - start) * fraction
}

/** The points whose x lies within the first [progress] (0..1) of the points' x span. */
fun <T : Chartable> List<T>.revealed(progress: Float): List<T> {
    if (isEmpty()) return this
    val cutoff = xAt(progress.coerceIn(0f, 1f))
    return filter { it.x.toFloat() <= cutoff }
}

/** The points blended from [oldPoints] (progress 0) to [newPoints] (progress 1), pair by pair. */
fun morphPoints(
    oldPoints: List<Chartable>,
    newPoints: List<Chartable>,
    morphProgress: Float,
): List<Chartable> = oldPoints.blendKeyframes(newPoints, morphProgress)

/**
 * The line cut at the smaller of [rawProgress] and [animatedProgress] (0..1 of its x span): the
 * points before the cut, then a point interpolated exactly at the cut so the line ends smoothly.
 */
fun trimToProgress(
    originalPoints: List<Chartable>,
    rawProgress: Float,
    animatedProgress: Float,
): List<Chartable> {
    if (originalPoints.isEmpty()) return originalPoints
    val progress = minOf(rawProgress, animatedProgress).coerceIn(0f, 1f)
    val cutoff = originalPoints.xAt(progress)
    val before = originalPoints.filter { it.x.toFloat() < cutoff }
    val end = originalPoints.interpolateAt(PlottableFloat.of(cutoff), clampStart = true, clampEnd = true)
        ?.let { BasicChartable(it.x, it.y) }
    return before + listOfNotNull(end)
}

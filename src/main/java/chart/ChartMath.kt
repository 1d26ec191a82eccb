package chart

import app.core.average
import app.timeline.BasicChartable
import app.timeline.Chartable
import app.timeline.Plottable
import app.timeline.PlottableFloat
import app.timeline.PlottableLocalDate
import app.timeline.PlottableMeasurement
import app.timeline.interpolateAt
import androidx.compose.ui.util.lerp
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.DateTimeUnit
import measures.Weight
import kotlin.math.ceil
import kotlin.math.max

/** The chart x coordinate of a date: its epoch day. */
fun LocalDate.toChartX(): PlottableLocalDate = PlottableLocalDate(this)

/** The mean of the points' y values, kept as a weight when every value is one. */
private fun List<Chartable>.meanY(): Plottable {
    val weights = map { it.y.value }.filterIsInstance<Weight>()
    return if (weights.size == size) {
        PlottableMeasurement.of(weights.average()!!)
    } else {
        PlottableFloat.of(map { it.y.toFloat() }.average().toFloat())
    }
}

/**
 * Trailing moving average over [window] days: each point takes the mean of the points dated within
 * the [window] days ending on its own date (itself included).
 */
fun List<Chartable>.movingAverage(window: Int): List<Chartable> {
    val sorted = sortedBy { it.x.toFloat() }
    return sorted.map { point ->
        val end = point.x.toFloat()
        val start = end - max(window, 1) + 1
        val inWindow = sorted.filter { it.x.toFloat() in start..end }
        BasicChartable(point.x, inWindow.meanY())
    }
}

/**
 * Groups the points so that one group is at most [groupWidth] pixels wide in [maxWidth] pixels.
 * Returns the grouped points (one per group, placed on the group's first day, with the mean
 * weight) and the number of days per group; ungrouped points come back with a scale of 1.
 * Groups of a week or more are aligned on [firstDayOfWeek], shorter ones on [anchorDate].
 */
fun List<Chartable>.groupForWidth(
    maxWidth: Int,
    groupWidth: Float,
    firstDayOfWeek: DayOfWeek,
    anchorDate: LocalDate,
): Pair<List<Chartable>, Float> {
    if (isEmpty() || maxWidth <= 0 || groupWidth <= 0f) return this to 1f
    val dates = map { it.x.toDate() }
    val first = dates.min()
    val last = dates.max()
    val spanDays = first.daysUntil(last) + 1
    val groupCount = max((maxWidth / groupWidth).toInt(), 1)
    var daysPerGroup = ceil(spanDays.toDouble() / groupCount).toInt()
    if (daysPerGroup <= 1) return this to 1f
    val origin = if (daysPerGroup >= 7) {
        daysPerGroup = ceil(daysPerGroup / 7.0).toInt() * 7
        val back = (first.dayOfWeek.ordinal - firstDayOfWeek.ordinal + 7) % 7
        first.minus(back, DateTimeUnit.DAY)
    } else {
        anchorDate
    }
    val grouped = zip(dates)
        .groupBy { (_, date) -> Math.floorDiv(origin.daysUntil(date), daysPerGroup) }
        .toSortedMap()
        .map { (index, members) ->
            val start = LocalDate.fromEpochDays(origin.toEpochDays() + index * daysPerGroup)
            BasicChartable(start.toChartX(), members.map { it.first }.meanY())
        }
    return grouped to daysPerGroup.toFloat()
}

/**
 * Moves the points of [from] toward the line of [to] by [progress] (0 = [from], 1 = [to]): each
 * point keeps its x and its y is blended with [to]'s value at that x (held flat past [to]'s ends).
 * Without any [to] points the [from] points come back as they are.
 */
fun interpolatePoints(
    from: List<Chartable>,
    to: List<Chartable>,
    progress: Float,
): List<Chartable> {
    if (to.isEmpty()) return from
    val sortedTo = to.sortedBy { it.x.toFloat() }
    return from.map { point ->
        val target = sortedTo.interpolateAt(point.x, clampStart = true, clampEnd = true)
        if (target == null) {
            point
        } else {
            BasicChartable(point.x, PlottableFloat.of(lerp(point.y.toFloat(), target.y.toFloat(), progress)))
        }
    }
}

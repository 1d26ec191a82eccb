package app.timeline

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.util.lerp
import bounds.rangeOf
import kotlinx.datetime.LocalDate
import paging.closedRangeBy
import paging.closedRangeOf
import paging.dayLength
import paging.dayOfQuarter
import paging.dayOfWeekInWeek
import paging.daysBetween
import paging.expandToFull
import paging.findBest
import paging.firstDayRange
import paging.includeElement
import paging.mapBounds
import paging.plusDays
import paging.previousDayOfWeek
import paging.spanLength
import paging.splitWhere as splitWhen
import paging.step
import paging.today
import paging.weekRange
import paging.windowedTransform
import paging.withDayCount
import paging.withMonthCount
import app.core.average as averageOf
import units.Weight
import java.time.DayOfWeek

private const val DAYS_PER_WEEK = 7

private const val DAYS_PER_MONTH = 30

private const val DAYS_PER_QUARTER = 91  // 13 weeks

private const val DAYS_PER_YEAR = 365

/**
 * Interpolates a Chartable at the given x position.
 *
 * With [clampStart] or [clampEnd] set, an [atX] before the first or after the last point
 * takes that point's y. Otherwise an exact match is returned, else a linear interpolation
 * between the nearest points on either side, else null.
 */
@Suppress("MaximumLineLength")
internal fun List<Chartable>.interpolateAt(
    atX: Plottable,
    clampStart: Boolean = false,
    clampEnd: Boolean = false,
): Chartable? {
    val xDp = atX.toFloat()
    val first = firstOrNull()
    val last = lastOrNull()
    if (clampStart && first != null && atX <= first.x) return BasicChartable(atX, first.y)
    if (clampEnd && last != null && atX >= last.x) return BasicChartable(atX, last.y)

    // An exact x match takes priority over interpolation. The fallback needs a point on each side
    // of atX, so an atX outside the data without clamping yields null.
    return findBest { it.x.toFloat().compareTo(xDp) }
        ?: run {
            val before = findLast { it.x.toFloat() < xDp }
            val after = firstOrNull { it.x.toFloat() > xDp }
            if (before != null && after != null) {
                // If the list is sorted by x, before.x < xDp < after.x and t falls strictly
                // between 0 and 1. For example, before 10, after 20 and xDp 12.5 give t = 0.25.
                val t = ((xDp - before.x.toFloat()) / (after.x.toFloat() - before.x.toFloat()))
                val lerpedX: Float = lerp(before.x.toFloat(), after.x.toFloat(), t).toDp()
                val lerpedY: Float = lerp(before.y.toFloat(), after.y.toFloat(), t).toDp()
                BasicChartable(
                    x = PlottableFloat.of(value = lerpedX),
                    y = PlottableFloat.of(value = lerpedY),
                )
            } else null
        }
}

/**
 * Linearly blends this list of [Chartable] points with [other] by interpolating both x and y
 * coordinates pairwise at the fraction [t].
 *
 * @param other The end list of [Chartable] points.
 * @param t The interpolation fraction between 0.0 and 1.0.
 * @return A list of interpolated [BasicChartable] points, as long as the shorter list.
 */
internal fun List<Chartable>.blendKeyframes(
    other: List<Chartable>,
    t: Float,
): List<Chartable> {
    // zip stops at the shorter list, so any extra points in the longer list are dropped.
    return zip(other) { a, b ->
        BasicChartable(
            x = PlottableFloat.of(value = lerp(a.x.toFloat(), b.x.toFloat(), t).toDp()),
            y = PlottableFloat.of(value = lerp(a.y.toFloat(), b.y.toFloat(), t).toDp()),
        )
    }
}

/**
 * Whether a point with its date x at [atX] is present, found by binary search over x.
 */
internal fun List<Chartable>.containsDate(atX: LocalDate): Boolean {
    // binarySearch assumes the list is sorted by date ascending. A miss gives a negative insertion
    // index, which getOrNull turns into null. Every x must hold a LocalDate or the cast throws.
    return getOrNull(binarySearch { (it.x.value as LocalDate).compareTo(atX) }) != null
}

/** One bar per calendar month, placed at today's day of the month. */
private fun List<Chartable>.buildMonthSegments(today: LocalDate): List<Chartable> {
    if (isEmpty()) return emptyList()
    val end = last().x.value as LocalDate
    return groupBy { (it.x.value as LocalDate).withDayCount(1) }
        .mapNotNull { (anchor, days) ->
            val span = anchor.withDayCount(anchor.spanLength())
            val values = days.map { it.y.value as Weight }
            // A group whose average is null produces no bar.
            val monthAverage = values.averageOf() ?: return@mapNotNull null
            val barBounds = values.closedRangeOf()
                ?: rangeOf(monthAverage, monthAverage)
            val xBounds = rangeOf(anchor, span)
            BasicChartable(
                x = PlottableLocalDate.of(anchor.withDayCount(today.dayOfMonth, true).normalizedDate()),
                y = PlottableMeasurement.of(monthAverage.normalizedWeight()),
                xRange = xBounds.mapBounds {
                    PlottableLocalDate.of(it.normalizedDate())
                },
                yRange = barBounds.mapBounds {
                    PlottableMeasurement.of(it.normalizedWeight())
                },
            )
        }
}

internal fun List<Chartable>.chunkSegments(size: Int): List<Chartable> =
    keyValuePairs().windowedTransform(size) { days ->
        segmentFromValues(days)
    }.filterNotNull()

@Suppress("MaximumLineLength")
internal fun segmentFromValues(days: List<Pair<LocalDate, Weight?>>): BasicChartable? {
    if (days.isEmpty()) return null
    // Each segment is placed at the last day of its window.
    val end = days.last().first.normalizedDate()
    val weekAverage = days
        .mapNotNull { it.second }
        .averageOf() ?: return null
    return BasicChartable(
        x = PlottableLocalDate.of(end),
        y = PlottableMeasurement.of(weekAverage.normalizedWeight()),
    )
}

/**
 * Pairs every day in this list's date range with the weight recorded on that day, or null.
 */
private fun List<Chartable>.keyValuePairs(): List<Pair<LocalDate, Weight?>> {
    if (isEmpty()) return emptyList()
    val groupRange = closedRangeBy { it.x.value as LocalDate }!!
    return groupRange.step(1).map { date ->
        val weight = firstOrNull { it.x.value == date }?.y?.value as Weight?
        date to weight
    }
}

/** One bar per calendar quarter, placed at today's day of the quarter. */
private fun List<Chartable>.buildQuarterSegments(today: LocalDate): List<Chartable> {
    if (isEmpty()) return emptyList()
    val dayOfQuarter = today.dayOfQuarter()
    val end = last().x.value as LocalDate
    return groupBy {
        val date = it.x.value as LocalDate
        // First month of the date's quarter: 1, 4, 7 or 10.
        val month = date.month.ordinal / 3 * 3 + 1
        LocalDate(date.year, month, 1)
    }
        .mapNotNull { (span, months) ->
            val monthsSpan = span.withMonthCount(2).expandToFull()
            val values = months.map { it.y.value as Weight }
            val averageRate = values.averageOf() ?: return@mapNotNull null
            val barBounds = values.closedRangeOf()
                ?: rangeOf(averageRate, averageRate)
            val horizontalBounds = rangeOf(span, monthsSpan)
            BasicChartable(
                x = PlottableLocalDate.of(span.plusDays(dayOfQuarter - 1).normalizedDate()),
                y = PlottableMeasurement.of(averageRate.normalizedWeight()),
                xRange = horizontalBounds.mapBounds {
                    PlottableLocalDate.of(it.normalizedDate())
                },
                yRange = barBounds.mapBounds {
                    PlottableMeasurement.of(it.normalizedWeight())
                },
            )
        }
}

/** One bar per calendar year, placed at today's day of the year. */
private fun List<Chartable>.buildYearSegments(today: LocalDate): List<Chartable> {
    if (isEmpty()) return emptyList()
    val end = last().x.value as LocalDate
    return groupBy { (it.x.value as LocalDate).firstDayRange(1) }
        .mapNotNull { (span, months) ->
            val numDays = span.dayLength()
            val monthsSpan = span.firstDayRange(numDays)
            val values = months.map { it.y.value as Weight }
            val monthlyAverage = values.averageOf() ?: return@mapNotNull null
            val barBounds = values.closedRangeOf()
                ?: rangeOf(monthlyAverage, monthlyAverage)
            val horizontalBounds = rangeOf(span, monthsSpan)
            BasicChartable(
                x = PlottableLocalDate.of(span.firstDayRange(today.dayOfYear).normalizedDate()),
                y = PlottableMeasurement.of(monthlyAverage.normalizedWeight()),
                xRange = horizontalBounds.mapBounds {
                    PlottableLocalDate.of(it.normalizedDate())
                },
                yRange = barBounds.mapBounds {
                    PlottableMeasurement.of(it.normalizedWeight())
                },
            )
        }
}

/**
 * Picks the finest of weekly, monthly, quarterly and yearly segments whose total width
 * (number of periods up to [today] times [segmentWidthPx]) fits within [maxViewportFraction]
 * of [viewportWidthPx], falling back to yearly segments.
 *
 * @return The segments and their total width as a fraction of [viewportWidthPx].
 */
fun List<Chartable>.selectGranularity(
    viewportWidthPx: Float,
    segmentWidthPx: Float,
    maxViewportFraction: Float = 0.80f,
    firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    today: LocalDate = LocalDate.today(),
): Pair<List<Chartable>, Float> {
    // An empty list yields no segments and a width fraction of 0.
    if (isEmpty()) return emptyList<Chartable>() to 0f

    val weekSegments = buildWeekSegments(firstDayOfWeek, today)
    // The range is widened to reach today before counting, so a stale series still counts periods
    // up to now. Integer division truncates: a span of 20 days gives 2 weeks.
    val weekCount = weekSegments.closedRangeBy { it.x.value as LocalDate }
        ?.includeElement(today)?.daysBetween()?.div(DAYS_PER_WEEK) ?: 0
    val weekWidth = weekCount * segmentWidthPx
    val maxWidth = maxViewportFraction * viewportWidthPx
    // Each coarser level is built only when the finer one is too wide for maxWidth.
    if (weekWidth > maxWidth) {
        val monthSegments = buildMonthSegments(today)
        val monthCount = monthSegments.closedRangeBy { it.x.value as LocalDate }
            ?.includeElement(today)?.daysBetween()?.div(DAYS_PER_MONTH) ?: 0
        val monthWidth = monthCount * segmentWidthPx
        if (monthWidth > maxWidth) {
            val quarterSegments = buildQuarterSegments(today)
            val quarterCount = quarterSegments.closedRangeBy { it.x.value as LocalDate }
                ?.includeElement(today)?.daysBetween()?.div(DAYS_PER_QUARTER) ?: 0
            val quarterWidth = quarterCount * segmentWidthPx
            if (quarterWidth > maxWidth) {
                val yearSegments = buildYearSegments(today)
                val yearCount = yearSegments.closedRangeBy { it.x.value as LocalDate }
                    ?.includeElement(today)?.daysBetween()?.div(DAYS_PER_YEAR) ?: 0
                // Yearly segments are returned even if they overflow, so the fraction can exceed
                // maxViewportFraction or 1.
                return yearSegments to yearCount * segmentWidthPx / viewportWidthPx
            }
            return quarterSegments to quarterWidth / viewportWidthPx
        }
        return monthSegments to monthWidth / viewportWidthPx
    }
    return weekSegments to weekWidth / viewportWidthPx
}

/** One bar per week starting on [firstDayOfWeek], placed at today's weekday within the week. */
@Suppress("LongParameterList")
private fun List<Chartable>.buildWeekSegments(
    firstDayOfWeek: DayOfWeek,
    today: LocalDate,
): List<Chartable> {
    if (isEmpty()) return emptyList()
    val end = last().x.value as LocalDate
    return groupByWeekStart(firstDayOfWeek)
        .mapNotNull group@{ days ->
            val dayOfWeek = days.first().x.value as LocalDate
            val weekStart = dayOfWeek.previousDayOfWeek(firstDayOfWeek)
            // The x bounds cover seven days, from the week start through six days later.
            val weekSpan = weekStart.plusDays(6)
            val values = days.map { it.y.value as Weight }
            val weekAverage = values.averageOf() ?: return@group null
            val barBounds = values.closedRangeOf()
                ?: rangeOf(weekAverage, weekAverage)
            val xBounds = rangeOf(weekStart, weekSpan)
            BasicChartable(
                x = PlottableLocalDate.of(weekStart.dayOfWeekInWeek(today.dayOfWeek, firstDayOfWeek)
                    .normalizedDate()),
                y = PlottableMeasurement.of(weekAverage.normalizedWeight()),
                xRange = xBounds.mapBounds {
                    PlottableLocalDate
                        .of(it.normalizedDate())
                },
                yRange = barBounds.mapBounds {
                    PlottableMeasurement
                        .of(it.normalizedWeight())
                },
            )
        }
}

/**
 * Groups this list by the week range each date falls in, with weeks starting on
 * [firstDayOfWeek].
 */
private fun List<Chartable>.groupByWeekStart(firstDayOfWeek: DayOfWeek): Collection<List<Chartable>> {
    if (isEmpty()) return emptyList()

    return groupBy { datum ->
        (datum.x.value as LocalDate).weekRange(firstDayOfWeek)
    }.values
}

/**
 * Splits consecutive point pairs into those whose y changes and those whose y stays the same.
 * Each side is then grouped with [mergeNearby].
 */
internal fun List<Chartable>.splitPairs(): Pair<List<List<Chartable>>, List<List<Chartable>>> {
    val trend = ArrayList<Chartable>()
    val stable = ArrayList<Chartable>()
    // An interior point can border one changing pair and one flat pair, so it may land in both
    // lists. Inside one list it is added twice, which mergeNearby removes with distinct().
    for ((start, end) in zipWithNext()) {
        // Pairs count as flat only when their y values are equal by ==.
        if (start.y == end.y) {
            stable.add(start)
            stable.add(end)
            continue
        }
        trend.add(start)
        trend.add(end)
    }
    return trend.mergeNearby() to stable.mergeNearby()
}

/**
 * Removes duplicates and splits the points wherever two neighbours are more than
 * [maxGapDays] days apart.
 */
fun List<Chartable>.mergeNearby(maxGapDays: Int = 1): List<List<Chartable>> =
    distinct().splitWhen { a, b ->
        (a.x.value as LocalDate).toEpochDays() + maxGapDays < (b.x.value as LocalDate).toEpochDays()
    }

/**
 * Keeps the points whose x lies between [startOffset] and [endOffset], both measured from the
 * first point's x and clamped to the data's span, and adds interpolated points at the cut edges.
 */
fun List<Chartable>.clipToWindow(
    startOffset: Float? = null,
    endOffset: Float? = null,
): List<Chartable> {
    if (isEmpty()) return emptyList()
    val firstX = first().x.toFloat()
    val lastX = last().x.toFloat()
    val span = lastX - firstX
    // Offsets are measured from the first x and clamped into [0, span], which assumes the first
    // and last points hold the smallest and largest x.
    val from = (startOffset ?: 0f).coerceAtLeast(0f).coerceAtMost(span) + firstX
    val to = (endOffset ?: span).coerceAtLeast(0f).coerceAtMost(span) + firstX
    // Inverted or zero-width windows yield an empty list rather than a single edge point.
    if (from >= to) return emptyList()
    val inside = filter {
        val x = it.x.toFloat()
        x >= from && x <= to
    }
    // Edge points are interpolated only when the cut falls inside the data. A cut at the data's
    // own first or last x keeps the existing point from inside instead.
    val startPoint = if (from > firstX) interpolateAt(PlottableFloat.of(value = from.toDp())) else null
    val endPoint = if (to < lastX) interpolateAt(PlottableFloat.of(value = to.toDp())) else null
    return listOfNotNull(startPoint) + inside + listOfNotNull(endPoint)
}

fun Chartable.toOffset(): Offset = Offset(x.toFloat(), y.toFloat())

fun Float.toDp(): Float = PlottableFloat.normalize(this)

fun LocalDate.normalizedDate(): LocalDate = PlottableLocalDate.normalize(this)

fun Weight.normalizedWeight(): Weight = PlottableMeasurement.normalize(this)

/** The consecutive point pairs split into changing runs and flat runs, as [splitPairs] gives them. */
fun partitionSegments(data: List<Chartable>): Pair<List<List<Chartable>>, List<List<Chartable>>> = data.splitPairs()

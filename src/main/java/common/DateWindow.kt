package common

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlin.math.abs
import paging.plusDays as pagingPlusDays

// Finding and panning helpers for the chart's date window.

/**
 * The element [comparison] finds by binary search, or else the neighbour of the missing place
 * that [comparison] puts closer (by its magnitude; the earlier on a tie). Null for an empty list.
 */
fun <T> List<T>.findNearest(comparison: (T) -> Int): T? {
    val index = binarySearch(comparison = comparison)
    if (index >= 0) return this[index]
    val before = getOrNull(-index - 2)
    val after = getOrNull(-index - 1)
    if (before == null || after == null) return before ?: after
    return if (abs(comparison(after)) < abs(comparison(before))) after else before
}

/** The date of [dates] fewest days away from this one (the earlier on a tie), or null when there is none. */
fun LocalDate.nearestIn(dates: Iterable<LocalDate>): LocalDate? =
    dates.minWithOrNull(compareBy<LocalDate> { abs(daysUntil(it)) }.thenBy { it })

/** The date at [fraction] of the range, counted in whole days from its start. */
fun ClosedRange<LocalDate>.positionAt(fraction: Float): LocalDate =
    start.pagingPlusDays((lengthInDays() * fraction).toInt())

/** The range moved, keeping its length, so that [date] falls where [position] is now. */
fun ClosedRange<LocalDate>.panTo(date: LocalDate, position: LocalDate): ClosedRange<LocalDate> =
    position.daysUntil(date).let { start.pagingPlusDays(it)..endInclusive.pagingPlusDays(it) }

/** The range moved, keeping its length, just enough that [date] lies at least [margin] inside both ends. */
fun ClosedRange<LocalDate>.panTo(date: LocalDate, margin: DatePeriod): ClosedRange<LocalDate> {
    val low = start.plus(margin)
    val high = endInclusive.minus(margin)
    val shift = when {
        date < low -> low.daysUntil(date)
        date > high -> high.daysUntil(date)
        else -> 0
    }
    return start.pagingPlusDays(shift)..endInclusive.pagingPlusDays(shift)
}

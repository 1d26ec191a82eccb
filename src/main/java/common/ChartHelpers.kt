package common

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import paging.closedRangeOf
import paging.daysBetween
import paging.minMaxPair
import paging.stepDays
import paging.mapBounds as pagingMapBounds
import paging.plusDays as pagingPlusDays

// Hand on to the app's locale service and range helpers in paging under this package's names.

/** The app's locale service: separators, units, first day of the week, date formats. */
typealias FormatPreferences = paging.DurationFormatter

fun LocalDate.plusDays(days: Int): LocalDate = pagingPlusDays(days)

/** The dates of the range, [step] days apart. */
fun ClosedRange<LocalDate>.dates(step: Int): Iterable<LocalDate> = stepDays(step)

/** Whole days from start to end of the range. */
fun ClosedRange<LocalDate>.lengthInDays(): Int = daysBetween()

/** The range widened at each end by [fraction] of its length in days. */
fun ClosedRange<LocalDate>.expand(fraction: Float): ClosedRange<LocalDate> =
    (lengthInDays() * fraction).toInt().let { start.pagingPlusDays(-it)..endInclusive.pagingPlusDays(it) }

/** The range widened, where needed, to take in [value]. */
fun <T : Comparable<T>> ClosedRange<T>.include(value: T): ClosedRange<T> = minOf(start, value)..maxOf(endInclusive, value)

fun <T : Comparable<T>, R : Comparable<R>> ClosedRange<T>.mapBounds(transform: (T) -> R): ClosedRange<R> = pagingMapBounds(transform)

/** The smallest and largest element, or null for an empty list. */
fun <T : Comparable<T>> List<T>.minMaxOrNull(): Pair<T, T>? = minMaxPair()

/** From the smallest to the largest element, or null for an empty list. */
fun <T : Comparable<T>> List<T>.rangeOrNull(): ClosedRange<T>? = closedRangeOf()

/** A date later than any the charts show: the day of kotlinx-datetime's distant-future instant. */
fun LocalDate.Companion.distantFuture(): LocalDate = Instant.DISTANT_FUTURE.toLocalDateTime(TimeZone.UTC).date

/** A date earlier than any the charts show: the day of kotlinx-datetime's distant-past instant. */
fun LocalDate.Companion.distantPast(): LocalDate = Instant.DISTANT_PAST.toLocalDateTime(TimeZone.UTC).date

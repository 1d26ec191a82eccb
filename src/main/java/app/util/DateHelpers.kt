package app.util

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import paging.daysBetween
import paging.roundTo as pagingRoundTo
import paging.roundToFloat
import paging.toLocalDateTimeDefault
import paging.today as pagingToday

// Hand on to the app's date and number helpers in paging under this package's names.

fun LocalDate.Companion.today(): LocalDate = pagingToday()

fun Instant.toLocalDateTime(): LocalDateTime = toLocalDateTimeDefault()

/** Whole days from start to end of the range. */
fun dayCount(range: ClosedRange<LocalDate>): Int = daysBetween(range)

fun Double.roundTo(decimals: Int): Double = pagingRoundTo(decimals)

fun Float.roundTo(decimals: Int): Float = roundToFloat(decimals)

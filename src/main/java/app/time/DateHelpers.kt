package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import paging.currentTimeZone
import paging.minDate
import paging.toLocalDateTimeDefault
import paging.today as pagingToday

// Hand on to the app's date helpers in paging under this package's names.

fun LocalDate.Companion.today(): LocalDate = pagingToday()

/** The device's time zone. */
fun TimeZone.Companion.current(): TimeZone = currentTimeZone()

fun Instant.toLocalDateTime(): LocalDateTime = toLocalDateTimeDefault()

/** The current date and time in the device's time zone. */
fun LocalDateTime.Companion.now(): LocalDateTime = Clock.System.now().toLocalDateTimeDefault()

/** The earliest date the charts use. */
fun LocalDate.Companion.origin(): LocalDate = minDate

fun dateRange(start: LocalDate, endInclusive: LocalDate): ClosedRange<LocalDate> = start..endInclusive

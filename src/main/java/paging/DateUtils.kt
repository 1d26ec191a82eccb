package paging

import android.icu.util.Calendar
import java.time.DayOfWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

// The app's date helpers on kotlinx-datetime. Other packages name some of them under their own
// package and hand on to these.

/** The device's time zone, read at each call. */
fun TimeZone.Companion.currentTimeZone(): TimeZone = currentSystemDefault()

/** Today's date in the device's time zone. */
fun LocalDate.Companion.today(): LocalDate = Clock.System.todayIn(TimeZone.currentTimeZone())

val LocalDate.Companion.today: LocalDate get() = today()

fun LocalDate.plusDays(days: Int): LocalDate = plus(days, DateTimeUnit.DAY)

/** The instant as a date and time in the device's time zone. */
fun Instant.toLocalDateTimeDefault(): LocalDateTime = toLocalDateTime(TimeZone.currentTimeZone())

/** Midnight at the start of [date]. */
fun atStartOfDay(date: LocalDate): LocalDateTime = LocalDateTime(date, LocalTime(0, 0))

/** The same date at [time]. */
fun LocalDateTime.withTime(time: LocalTime): LocalDateTime = LocalDateTime(date, time)

/** Whole days from start to end of the range: 0 when both ends are the same day. */
fun daysBetween(range: ClosedRange<LocalDate>): Int = range.start.daysUntil(range.endInclusive)

@JvmName("daysBetweenOf")
fun ClosedRange<LocalDate>.daysBetween(): Int = daysBetween(this)

/** The first day of [date]'s month. */
fun firstDayOfMonth(date: LocalDate): LocalDate = LocalDate(date.year, date.month, 1)

/** The first day of [date]'s year. */
fun firstDayOfYear(date: LocalDate): LocalDate = LocalDate(date.year, 1, 1)

/** A duration of [weeks] weeks. */
fun weeksOfInt(weeks: Int): Duration = (weeks * 7).days

fun weeksOfDouble(weeks: Double): Duration = (weeks * 7).days

/** The duration in whole weeks. */
fun Duration.weeksOfDuration(): Int = (inWholeDays / 7).toInt()

/** The dates from start to end of the range inclusive, [step] days apart. */
fun ClosedRange<LocalDate>.stepDays(step: Int): DateRange = DateRange(start, endInclusive, step.toLong(), DateTimeUnit.DAY)

/** Lets (a..b).progressionWithStep(s) iterate a to b inclusive. */
fun ClosedRange<Duration>.progressionWithStep(step: Duration): DurationProgression = step(step)

/** Maps both ends of the range with [transform]. */
fun <T : Comparable<T>, R : Comparable<R>> mapBounds(range: ClosedRange<T>, transform: (T) -> R): ClosedRange<R> =
    transform(range.start)..transform(range.endInclusive)

@JvmName("mapBoundsOf")
fun <T : Comparable<T>, R : Comparable<R>> ClosedRange<T>.mapBounds(transform: (T) -> R): ClosedRange<R> = mapBounds(this, transform)

/** The earliest date the charts use. */
val LocalDate.Companion.minDate: LocalDate get() = LocalDate.fromEpochDays(0)

fun LocalDate.Companion.minDate(): LocalDate = minDate

/** The instant as a date and time in the device's time zone. */
fun Instant.toCurrentLocalDateTime(): LocalDateTime = toLocalDateTimeDefault()

/** An ICU/java.util.Calendar weekday (Sunday = 1 … Saturday = 7) as an ISO weekday. */
fun Int.toIsoDayOfWeek(): DayOfWeek = DayOfWeek.of(if (this == Calendar.SUNDAY) 7 else this - 1)

/** The period with every component made positive. */
fun DatePeriod.absPeriod(): DatePeriod = DatePeriod(abs(years), abs(months), abs(days))

/** True when no component of the period is negative, so it needs no minus sign. */
fun DatePeriod.isEmptyPeriod(): Boolean = years >= 0 && months >= 0 && days >= 0

/** The years and months of the period counted in months. */
fun DatePeriod.totalMonths(): Int = years * 12 + months

/** Whole weeks in the period, counting a month as its average length of 30.44 days. */
fun DatePeriod.approximateWeeks(): Int = ((totalMonths() * 30.44 + days) / 7).toInt()

/** Orders periods by their approximate length in days. */
operator fun DatePeriod.compareTo(other: DatePeriod): Int =
    (totalMonths() * 30.44 + days).compareTo(other.totalMonths() * 30.44 + other.days)

/** A state flow of [transform] applied to each value of this one, starting from the current value. */
fun <T, R> StateFlow<T>.mapStateIn(scope: CoroutineScope, transform: (T) -> R): StateFlow<R> =
    map(transform).stateIn(scope, SharingStarted.WhileSubscribed(), transform(value))

/** The date's day within its calendar quarter, from 1. */
fun LocalDate.dayOfQuarter(): Int = LocalDate(year, (monthNumber - 1) / 3 * 3 + 1, 1).daysUntil(this) + 1

/** The date with its day of the month set to [day]; with [coerce] the day is kept within the month. */
fun LocalDate.withDayCount(day: Int, coerce: Boolean = false): LocalDate =
    LocalDate(year, month, if (coerce) day.coerceAtMost(spanLength()) else day)

/** The number of days in the date's month. */
fun LocalDate.spanLength(): Int = firstDayOfMonth(this).let { it.daysUntil(it.plus(1, DateTimeUnit.MONTH)) }

/** The date [months] months later. */
fun LocalDate.withMonthCount(months: Int): LocalDate = plus(months, DateTimeUnit.MONTH)

/** The last day of the date's month. */
fun LocalDate.expandToFull(): LocalDate = withDayCount(spanLength())

/** Day [dayOfYear] of the date's year, where 1 is the first of January. */
fun LocalDate.firstDayRange(dayOfYear: Int): LocalDate = firstDayOfYear(this).plusDays(dayOfYear - 1)

/** The number of days in the date's year. */
fun LocalDate.dayLength(): Int = firstDayOfYear(this).let { it.daysUntil(it.plus(1, DateTimeUnit.YEAR)) }

/** The range widened, where needed, to take in [date]. */
fun ClosedRange<LocalDate>.includeElement(date: LocalDate): ClosedRange<LocalDate> =
    minOf(start, date)..maxOf(endInclusive, date)

/** The last date on or before this one that falls on [dayOfWeek]. */
fun LocalDate.previousDayOfWeek(dayOfWeek: DayOfWeek): LocalDate =
    plusDays(-((this.dayOfWeek.value - dayOfWeek.value + 7) % 7))

/** The date falling on [dayOfWeek] in the week that starts on this date, a [firstDayOfWeek]. */
fun LocalDate.dayOfWeekInWeek(dayOfWeek: DayOfWeek, firstDayOfWeek: DayOfWeek): LocalDate =
    plusDays((dayOfWeek.value - firstDayOfWeek.value + 7) % 7)

/** The week, starting on [firstDayOfWeek], that holds this date. */
fun LocalDate.weekRange(firstDayOfWeek: DayOfWeek): period.DateRange =
    previousDayOfWeek(firstDayOfWeek).let { period.DateRange(it, it.plusDays(6)) }

/** The dates of the range, [step] days apart. */
fun ClosedRange<LocalDate>.step(step: Int): DateRange = stepDays(step)

package calendar

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import paging.plusDays as pagingPlusDays
import paging.weekRange as pagingWeekRange

// Hand on to the app's locale service and date helpers in paging under this package's names.

/** The app's locale service: separators, units, first day of the week, date formats. */
typealias LocaleProvider = paging.DurationFormatter

fun LocalDate.plusDays(days: Int): LocalDate = pagingPlusDays(days)

fun LocalDate.plusMonths(months: Int): LocalDate = plus(months, DateTimeUnit.MONTH)

/** The date with its day of the month set to [day]. */
fun LocalDate.withDayOfMonth(day: Int): LocalDate = LocalDate(year, month, day)

/** The ISO week number of the date. */
fun LocalDate.weekOfYear(): Int = java.time.LocalDate.of(year, monthNumber, dayOfMonth).get(WeekFields.ISO.weekOfWeekBasedYear())

/** The week, starting on [firstDayOfWeek], that holds this date. */
fun LocalDate.weekRange(firstDayOfWeek: DayOfWeek): period.DateRange = pagingWeekRange(firstDayOfWeek)

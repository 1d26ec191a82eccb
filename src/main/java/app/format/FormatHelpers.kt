package app.format

import androidx.compose.ui.text.AnnotatedString
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import paging.today as pagingToday

// Hand on to the app's locale service and text helpers under this package's names.

/** The app's locale service: separators, units, first day of the week, date formats. */
typealias DisplayFormatter = paging.DurationFormatter

fun LocalDate.Companion.today(): LocalDate = pagingToday()

fun String.toText(): AnnotatedString = AnnotatedString(this)

/** Day and abbreviated month, such as 5 Mar. */
fun LocalDate.Formats.dayMonthFormatter(): DateTimeFormat<LocalDate> = LocalDate.Format {
    dayOfMonth(Padding.NONE)
    char(' ')
    monthName(MonthNames.ENGLISH_ABBREVIATED)
}

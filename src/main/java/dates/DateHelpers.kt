package dates

import kotlinx.datetime.LocalDate
import paging.minDate
import paging.today as pagingToday

// Hands on to the app's date helpers in paging under this package's names.

fun LocalDate.Companion.today(): LocalDate = pagingToday()

/** The earliest date the charts use. */
fun LocalDate.Companion.chartStartDate(): LocalDate = minDate

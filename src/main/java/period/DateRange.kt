package period

import kotlinx.datetime.LocalDate

/** The days from start to end, both included, such as one calendar week. */
typealias DateRange = ranges.DateRange<LocalDate>

package intervals

/** The dates from [start] to [endInclusive]. */
fun dateRangeOf(start: kotlinx.datetime.LocalDate, endInclusive: kotlinx.datetime.LocalDate): ClosedRange<kotlinx.datetime.LocalDate> =
    start..endInclusive

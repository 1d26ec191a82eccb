package intervals

/** A closed range of chart coordinates or dates. */
typealias DateRange<T> = ClosedRange<T>

/** The dates from [start] to [endInclusive]. */
fun dateRangeOf(start: kotlinx.datetime.LocalDate, endInclusive: kotlinx.datetime.LocalDate): DateRange<kotlinx.datetime.LocalDate> =
    start..endInclusive

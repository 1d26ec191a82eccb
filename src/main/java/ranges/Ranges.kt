package ranges

/** A closed range of chart coordinates or dates. */
typealias DateRange<T> = intervals.DateRange<T>

/** The closed range from [start] to [endInclusive]. */
fun <T : Comparable<T>> rangeOf(start: T, endInclusive: T): DateRange<T> = bounds.rangeOf(start, endInclusive)

package ranges

/** The values from [start] to [end], both included, such as the days of one calendar week. */
data class DateRange<T : Comparable<T>>(override val start: T, val end: T) : ClosedRange<T> {
    override val endInclusive: T get() = end
}

/** The closed range from [start] to [end]. */
fun <T : Comparable<T>> rangeOf(start: T, end: T): DateRange<T> = DateRange(start, end)

package bounds

/** The closed range from [start] to [endInclusive]. */
fun <T : Comparable<T>> rangeOf(start: T, endInclusive: T): ClosedRange<T> = ranges.rangeOf(start, endInclusive)

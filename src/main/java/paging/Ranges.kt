package paging

/** Maps both ends of the range with [transform]. */
fun ClosedFloatingPointRange<Double>.mapToDoubleRange(transform: (Double) -> Double): ClosedFloatingPointRange<Double> =
    transform(start)..transform(endInclusive)

package paging

/** The same range in floats, as sliders take it. */
fun ClosedFloatingPointRange<Double>.toFloatRange(): ClosedFloatingPointRange<Float> = start.toFloat()..endInclusive.toFloat()

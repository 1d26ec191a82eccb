package app.timeline

import units.toWeight

/**
 * A chart point with its date on x and its weight on y, both typed, so callers can compare
 * `x.value` with dates and `y.value` with weights. [errorRange] bounds the weight and is charted
 * as the point's [yRange].
 */
data class WeightChartPoint(
    override val x: PlottableLocalDate,
    override val y: PlottableMeasurement,
    val errorRange: WeightErrorRange? = null,
) : Chartable {
    override val yRange: ClosedRange<Plottable>?
        get() = errorRange?.let { it.start..it.endInclusive }
}

/** The weights from [start] to [endInclusive] around a [WeightChartPoint]. */
data class WeightErrorRange(
    val start: PlottableMeasurement,
    val endInclusive: PlottableMeasurement,
)

/**
 * This point as a [WeightChartPoint], for points the chart toolkit builds untyped: x read back as
 * its date, y as its weight (a plain value is read in the default unit), yRange as the error range.
 */
fun Chartable.toWeightChartPoint(): WeightChartPoint {
    if (this is WeightChartPoint) return this
    fun Plottable.asMeasurement() = this as? PlottableMeasurement ?: PlottableMeasurement(toFloat().toWeight())
    val range = yRange
    return WeightChartPoint(
        PlottableLocalDate(x.toDate()),
        y.asMeasurement(),
        range?.let { WeightErrorRange(it.start.asMeasurement(), it.endInclusive.asMeasurement()) },
    )
}

/*
 * Holds a chart point as x and y plottables with optional valid ranges.
 */
package app.timeline

import kotlinx.datetime.LocalDate
import measures.Weight

/**
 * Basic chart item backed directly by a [Plottable]
 */
data class BasicChartable(
    override val x: Plottable,
    override val y: Plottable,
    override val xRange: ClosedRange<Plottable>? = null,
    override val yRange: ClosedRange<Plottable>? = null,
) : Chartable {

    /**
     * Normalizes the date and weight before wrapping them, and leaves both ranges null.
     */
    constructor(date: LocalDate, weight: Weight): this(
        PlottableLocalDate(date.normalizeDate()),
        PlottableMeasurement(weight.normalizeValue())
    )
}

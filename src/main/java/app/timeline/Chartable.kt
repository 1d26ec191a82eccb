package app.timeline


/**
 * Interface for types which are chartable - must be able to provide something which we can use as raw chart
 * coordinates along both axes
 */
interface Chartable {
    val x: Plottable
    val y: Plottable

    /**
     * An optional numerical range within which current x-values are valid.
     */
    val xRange: ClosedRange<Plottable>?
        get() = null

    /**
     * See [xRange].
     */
    val yRange: ClosedRange<Plottable>?
        get() = null

    /**
     * Copy this chartable as a [BasicChartable] with the possibility to override x/y values.
     */
    fun copyAsBasic(
        x: Plottable = this.x,
        y: Plottable = this.y,
    ): BasicChartable = BasicChartable(x, y)
}

/*
 * Holds one plot point in floats, with an optional y range band.
 */
package app.timeline


/**
 * Series builds one per Chartable; range is null when yRange is null.
 */
data class SeriesDataPoint(
    val x: Float,
    val y: Float,
    val range: ClosedRange<Float>?,
)

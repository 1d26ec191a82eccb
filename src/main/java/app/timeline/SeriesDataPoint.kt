package app.timeline

import intervals.DateRange

/**
 * range is null when the source point had no yRange.
 */
data class SeriesDataPoint(
    val x: Float,
    val y: Float,
    val range: DateRange<Float>?,
)

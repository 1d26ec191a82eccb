/*
 * Pairs a date with a weight as one chart point, normalizing each into plottable x and y values.
 */
package app.model

import kotlinx.datetime.LocalDate
import app.timeline.Chartable
import app.timeline.Plottable
import app.timeline.PlottableLocalDate
import app.timeline.PlottableMeasurement
import app.timeline.normalizeDate
import app.timeline.normalizeValue
import app.units.Weight

data class ChartDataRecord(
    val date: LocalDate,
    val weight: Weight,
): Chartable {
    /**
     * Both x and y are getters, so they are recomputed on every access rather than stored.
     */
    override val x: Plottable get() = PlottableLocalDate(date.normalizeDate())
    override val y: Plottable get() = PlottableMeasurement(weight.normalizeValue())
}

package app.timeline

import app.core.Weight
import app.core.normalizeWeight
import kotlinx.datetime.LocalDate

/** The date as charts plot it: a date is plotted as it is. */
fun LocalDate.normalizeDate(): LocalDate = this

/** The weight as charts plot it: stones become pounds, other units stay. */
fun Weight.normalizeValue(): Weight = normalizeWeight()

/** The chart normalizations by the names the plan maths calls them. */
object TimelineUtils {
    fun normalizeDate(date: LocalDate): LocalDate = PlottableLocalDate.normalize(date)

    fun normalizeWeight(weight: Weight): Weight = PlottableMeasurement.normalize(weight)
}

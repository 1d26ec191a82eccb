package app.timeline

import kotlinx.datetime.LocalDate

@JvmInline
value class PlottableLocalDate(override val value: LocalDate) : Plottable {

    /**
     * The x coordinate is the date's epoch value as a float.
     */
    override fun toFloat() = value.toEpochDays().toFloat()
}

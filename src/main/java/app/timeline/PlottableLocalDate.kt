/*
 * Wraps a LocalDate as a plottable whose chart coordinate is its epoch-day count as a Float.
 */
package app.timeline

import kotlinx.datetime.LocalDate

@JvmInline
value class PlottableLocalDate(override val value: LocalDate) : Plottable {

    /**
     * Example: 1970-01-02 is epoch day 1, so it plots at 1.0.
     */
    override fun toFloat() = value.toEpochDays().toFloat()

    companion object {
        fun of(value: LocalDate): Plottable = PlottableLocalDate(value)

        fun normalize(value: LocalDate): LocalDate = value.normalizeDate()

        /** The date's x coordinate, as [toFloat] gives it. */
        fun dateToFloat(value: LocalDate): Float = PlottableLocalDate(value).toFloat()
    }
}

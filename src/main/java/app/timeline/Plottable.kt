package app.timeline

import kotlinx.datetime.LocalDate

interface Plottable : Comparable<Plottable> {
    val value: Any?

    /**
     * Convert this item to a float.
     */
    fun toFloat(): Float

    /** The chart coordinate of this item, as [toFloat] gives it. */
    val position: Float get() = toFloat()

    /**
     * The date value of this item; other values are floored into a date.
     */
    fun toDate(): LocalDate = value as? LocalDate ?: LocalDate.fromEpochDays(toFloat().toInt())

    /**
     * Ordering uses only toFloat, so different value types compare by float form.
     */
    override fun compareTo(other: Plottable): Int =
        toFloat().compareTo(other.toFloat())
}

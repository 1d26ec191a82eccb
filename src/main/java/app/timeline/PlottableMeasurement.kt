/*
 * Wraps a Weight as a plottable whose chart coordinate is its amount converted to Float.
 */
package app.timeline

import measures.Weight

@JvmInline
value class PlottableMeasurement(override val value: Weight) : Plottable {

    override fun toFloat() = value.amount.toFloat()

    companion object {
        fun of(value: Weight): Plottable = PlottableMeasurement(value)

        fun normalize(value: Weight): Weight = value.normalizeValue()
    }
}

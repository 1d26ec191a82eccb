package app.timeline

import app.core.Weight

@JvmInline
value class PlottableMeasurement(override val value: Weight) : Plottable {

    /**
     * Only the weight's amount becomes the chart coordinate.
     */
    override fun toFloat() = value.amount.toFloat()
}

package app.timeline

@JvmInline
value class PlottableFloat(override val value: Float) : Plottable {

    /**
     * This returns the raw coordinate. toDate uses the interface's integer conversion.
     */
    override fun toFloat() = value
}

package app.timeline

@JvmInline
value class PlottableFloat(override val value: Float) : Plottable {

    /**
     * This returns the raw coordinate. toDate uses the interface's integer conversion.
     */
    override fun toFloat() = value

    companion object {
        fun of(value: Float): Plottable = PlottableFloat(value)

        /** A coordinate as charts plot it: plotted as it is. */
        fun normalize(value: Float): Float = value
    }
}

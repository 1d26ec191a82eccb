// Stand-in for io.nacular.measured (measured, units of measure for Kotlin), which no registry here
// serves. It has only the members the app calls. A unit is a suffix and a ratio to its dimension's
// base unit (metres for Length, kilograms for Mass); conversion multiplies by the ratio of ratios.
package io.nacular.measured.units

abstract class Units(val suffix: String, val ratio: Double = 1.0) {
    override fun toString(): String = suffix

    // Another name the app's code reads the suffix by.
    val symbol: String get() = suffix

    override fun equals(other: Any?): Boolean =
        this === other || (other is Units && other::class == this::class && suffix == other.suffix && ratio == other.ratio)

    override fun hashCode(): Int = 31 * suffix.hashCode() + ratio.hashCode()
}

/** A quantity: [amount] of [units]. */
class Measure<T : Units>(val amount: Double, val units: T) : Comparable<Measure<T>> {
    /** The amount in [other] units. */
    infix fun `in`(other: T): Double = if (units == other) amount else amount * (units.ratio / other.ratio)

    /** The same quantity expressed in [other] units. */
    infix fun `as`(other: T): Measure<T> = if (units == other) this else Measure(this `in` other, other)

    // Sums and differences are given in the smaller of the two units, as the library does.
    operator fun plus(other: Measure<T>): Measure<T> = smaller(other).let { Measure((this `in` it) + (other `in` it), it) }

    operator fun minus(other: Measure<T>): Measure<T> = smaller(other).let { Measure((this `in` it) - (other `in` it), it) }

    operator fun unaryMinus(): Measure<T> = Measure(-amount, units)

    operator fun times(other: Number): Measure<T> = Measure(amount * other.toDouble(), units)

    operator fun div(other: Number): Measure<T> = Measure(amount / other.toDouble(), units)

    /** The ratio of two quantities of one dimension. */
    operator fun div(other: Measure<T>): Double = amount / (other `in` units)

    override fun compareTo(other: Measure<T>): Int = amount.compareTo(other `in` units)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Measure<*>) return false
        if (units::class != other.units::class) return false
        @Suppress("UNCHECKED_CAST")
        return amount == ((other as Measure<T>) `in` units)
    }

    override fun hashCode(): Int = (amount * units.ratio).hashCode()

    override fun toString(): String = "$amount $units"

    private fun smaller(other: Measure<T>): T = if (units.ratio <= other.units.ratio) units else other.units

    // Other names the app's code calls these members by.
    val value: Double get() = amount
    fun value(): Double = amount
    val unit: T get() = units
    fun unit(): T = units
    infix fun valueIn(other: T): Double = this `in` other
    infix fun inUnits(other: T): Double = this `in` other
    infix fun convertedTo(other: T): Measure<T> = this `as` other
}

operator fun <T : Units> Number.times(unit: T): Measure<T> = Measure(toDouble(), unit)

operator fun <T : Units> Number.times(measure: Measure<T>): Measure<T> = measure * this

fun <T : Units> abs(value: Measure<T>): Measure<T> = Measure(kotlin.math.abs(value.amount), value.units)

/*
 * Represents a fixed-point value as numerator over ten to the power digits. Comparison and
 * equality scale both operands to the larger digit count, so 15 with 1 digit equals 150 with 2.
 */
package decimal

import kotlin.math.max

class DecimalFraction(
    val numerator: Int,
    val digits: Int,
) : Comparable<DecimalFraction> {

    /**
     * A negative digits value is rejected when the object is built.
     */
    init {
        if (digits < 0)
            throw IllegalArgumentException("Digits must be non-negative, but was $digits")
    }

    private fun compareFraction(other: DecimalFraction): Int {
        val scale = max(this.digits, other.digits)
        return this.scaleTo(scale).compareTo(other.scaleTo(scale))
    }

    fun scaleTo(resultDigits: Int): Int {
        return if (resultDigits == digits) {
            numerator
        } else if (resultDigits > digits) {
            numerator * powersOfTen[resultDigits - digits]
        } else {
            // Dropping digits truncates by integer division: 129 at 2 digits scaled to 1 gives 12.
            numerator / powersOfTen[digits - resultDigits]
        }
    }

    override fun compareTo(other: DecimalFraction): Int {
        return compareFraction(other)
    }

    override fun equals(other: Any?): Boolean {
        return other is DecimalFraction && compareFraction(other) == 0
    }

    override fun hashCode(): Int {
        // This throws on every call, so instances cannot serve as hash keys.
        throw UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key")
    }

    override fun toString(): String {
        val scale = powersOfTen[digits]
        val whole = numerator / scale
        val fraction = (scale + numerator % scale).toString().I0("1")
        return "$whole.$fraction"
    }
}

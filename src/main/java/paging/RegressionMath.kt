/*
 * Numeric helpers: a body mass index computed from measured units, an ordinary least-squares line
 * fitted to (x, y) pairs, and an n-th root taken as a fractional power.
 */
package paging

import io.nacular.measured.units.Length
import io.nacular.measured.units.Mass
import io.nacular.measured.units.Measure
import kotlin.math.pow

public object RegressionMath {
    public data class LeastSquares(
        public val slope: Double,
        public val intercept: Double
    )

    public fun bodyMassIndex(weight: Measure<Mass>, height: Measure<Length>): Double {
        val kg = weight `in` Mass.kilograms
        val meters = height `in` Length.meters
        /**
         * Converted to kilograms and meters first, so 70 kg at 1.75 m gives about 22.9.
         */
        return kg / (meters * meters)
    }

    public fun fitLine(data: List<Pair<Double, Double>>): LeastSquares {
        val sumX = data.sumOf { it.first }
        val sumY = data.sumOf { it.second }
        val sumX2 = data.sumOf { it.first.pow(2.0) }
        val sumXY = data.sumOf { it.first * it.second }
        val n = data.size.toDouble()

        // The closed-form slope; with an empty list or with all x equal the denominator is zero
        // and the result is NaN or infinite.
        val slope = (n * sumXY - sumX * sumY) / (n * sumX2 - sumX.pow(2.0))
        val intercept = (sumY - slope * sumX) / n

        return LeastSquares(slope, intercept)
    }

    public fun nthRoot(n: Double, x: Double): Double {
        return x.pow(1.0 / n)
    }
}

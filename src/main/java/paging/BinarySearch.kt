package paging

import kotlin.math.abs

public object BinarySearch {
    /**
     * Binary search for root of function f where f crosses zero
     * Works for both increasing and decreasing functions
     *
     * @param lower Lower bound of search
     * @param upper Upper bound of search
     * @param decreasing Set true if function is decreasing
     * @param maxIterations Maximum number of steps (escape hatch)
     * @param function Function to find root of
     * @return Value where f(x) ≈ 0, or null if max iterations reached
     */
    public fun search(
        lower: Double,
        upper: Double,
        decreasing: Boolean = false,
        maxIterations: Int = 10_000,
        function: (Double) -> Double
    ): Double? {
        var left = lower
        var right = upper
        var mid = (left + right) / 2.0
        // The centre is tested first, so a root there returns with no iterations.
        var result = function(mid)
        var iterations = 0

        // Accept results within 1e-4 of zero
        while (abs(result) > 1e-4) {
            // A maxIterations of 0 returns null unless the first midpoint is already close enough.
            if (iterations >= maxIterations) {
                println("Binary search reached execution limit")
                return null
            }

            when {
                // Assumes one sign change between lower and upper; keeps the half where the sign
                // flips.
                decreasing -> if (result < 0) right = mid else left = mid
                else -> if (result > 0) right = mid else left = mid
            }

            mid = (left + right) / 2.0
            result = function(mid)
            // A NaN result ends the loop and returns mid.
            iterations++
        }

        return mid
    }
}

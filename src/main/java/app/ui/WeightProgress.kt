/*
 * Measures how far currentWeight has moved from startingWeight toward targetWeight, with all
 * values read in the default weight unit.
 */
package app.ui

import paging.fractionIn
import measure.Weight
import measure.WeightUnit
import app.core.defaultWeightUnit

object WeightProgress {
    fun progressFraction(
        startingWeight: Weight,
        currentWeight: Weight,
        targetWeight: Weight,
    ): Double {
        val min = minOf(startingWeight, targetWeight)
        val max = maxOf(startingWeight, targetWeight)
        // Clamping keeps overshoot in either direction inside the start-target range.
        val clampedCurrent = currentWeight.coerceIn(min, max)
        val unit = WeightUnit
        val rawFraction =
            (min.valueIn(unit.defaultWeightUnit())..max.valueIn(unit.defaultWeightUnit()))
                .fractionIn(clampedCurrent.valueIn(unit.defaultWeightUnit()))
        // A NaN fraction counts as full progress.
        val safeFraction = if (rawFraction.isNaN()) 1.0 else rawFraction

        // When the target is below the start, the fraction is flipped so that it grows as weight
        // falls.
        return if (targetWeight < startingWeight) 1 - safeFraction else safeFraction
    }
}

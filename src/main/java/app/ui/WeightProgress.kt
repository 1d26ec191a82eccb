package app.ui

import math.fractionIn
import measure.Weight
import measure.WeightUnit
import units.defaultWeightUnit

object WeightProgress {
    fun progressFraction(
        startingWeight: Weight,
        currentWeight: Weight,
        targetWeight: Weight,
    ): Double {
        val min = minOf(startingWeight, targetWeight)
        val max = maxOf(startingWeight, targetWeight)
        // Clamping keeps the fraction between 0 and 1 even past either end.
        val clampedCurrent = currentWeight.coerceIn(min, max)
        val unit = WeightUnit
        val rawFraction =
            (min.inUnit(unit.defaultWeightUnit())..max.inUnit(unit.defaultWeightUnit()))
                .fractionIn(clampedCurrent.inUnit(unit.defaultWeightUnit()))
        // A NaN fraction counts as complete.
        val safeFraction = if (rawFraction.isNaN()) 1.0 else rawFraction

        // When losing weight, min is the target, so the fraction is flipped to count from the
        // start.
        return if (targetWeight < startingWeight) 1 - safeFraction else safeFraction
    }
}

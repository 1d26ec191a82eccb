/*
 * Checks a goal weight against the weight that gives a BMI of 18.5 at a height, comparing both
 * after rounding in the goal's unit.
 */
package app.plan

import app.core.roundedTo
import app.core.toUnit
import app.core.weightOf
import app.core.Height
import app.core.HeightUnit
import app.core.Weight
import app.core.WeightUnit
import kotlin.math.pow

object GoalWeightValidator {
    fun isValidGoal(targetWeight: Weight, height: Height?): Boolean {
        if (height == null) return false
        val minimumTarget = minHealthyWeight(targetWeight.unit, height).roundedTo(1)
        val roundedTarget = targetWeight.roundedTo(1)

        // True only when the rounded minimum is above the rounded goal and not equal to it.
        return !WeekHelper.isSameRoundedWeight(roundedTarget, minimumTarget) &&
               (minimumTarget.compareTo(roundedTarget) > 0)
    }

    fun minHealthyWeight(unitMass: WeightUnit, heightWeight: Height?): Weight {
        val bmi = 18.5
        // A null height falls back to 1.7 m, which gives 2.89 × 18.5 = 53.465 kg before the
        // conversion to unitMass.
        val height = heightWeight?.valueIn(HeightUnit.meters) ?: 1.7
        return weightOf(height.pow(2) * bmi, WeightUnit.kilograms)
            .toUnit(unitMass)
    }
}

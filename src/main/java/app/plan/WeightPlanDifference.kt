/*
 * Compares a weight to a target and records whether it is on target, above it, and good for the
 * plan's direction. fromWeights subtracts the target from the real weight and judges on-target
 * with a rounded comparison. fromDiff takes an already computed difference and needs it to be
 * exactly zero. Both infer the direction the same way.
 */
package app.plan

import app.model.Plan
import units.Weight

data class WeightPlanDifference(
    val isOnTarget: Boolean,
    val isAbove: Boolean,
    val isGood: Boolean,
    val weightDiff: Weight
) {
    companion object {
        fun fromWeights(
            plan: Plan?,
            startWeight: Weight?,
            realWeight: Weight,
            targetWeight: Weight
        ): WeightPlanDifference {
            // Because the comparison is rounded, a small positive diff can be on target and above
            // at once, and isGood is still true.
            val isOnTarget = WeekHelper.isSameRoundedWeight(
                realWeight,
                targetWeight
            )

            // With no plan the direction counts as losing. A maintaining plan counts as losing
            // when the start weight is at or above the goal, or when the start weight is null.
            // Otherwise the plan's own isLosing decides.
            var isLosing = plan?.let {
                if (plan.isMaintaining()) {
                    (startWeight?.compareTo(plan.goalWeight) ?: 0) >= 0
                } else {
                    plan.isLosing()
                }
            } ?: true

            val diff = realWeight.minus(targetWeight)

            val isAbove = diff.value() > 0

            // For example, a losing plan with real 80 and target 78 gives a diff of +2, which is
            // above and so not good. Real 77 gives -1, which is below and so good.
            val isGood = if (isOnTarget) {
                true
            } else {
                if (isAbove) {
                    !isLosing
                } else {
                    isLosing
                }
            }

            return WeightPlanDifference(
                isOnTarget = isOnTarget,
                isAbove = isAbove,
                isGood = isGood,
                weightDiff = diff
            )
        }

        fun fromDiff(
            plan: Plan?,
            startWeight: Weight?,
            weightDiff: Weight
        ): WeightPlanDifference {
            // Here only an exact 0.0 counts as on target, with no rounding.
            val isOnTarget = weightDiff.value() == 0.0

            var isLosing = plan?.let {
                if (plan.isMaintaining()) {
                    (startWeight?.compareTo(plan.goalWeight) ?: 0) >= 0
                } else {
                    plan.isLosing()
                }
            } ?: true

            val isAbove = weightDiff.value() > 0

            val isGood = if (isOnTarget) {
                true
            } else {
                if (isAbove) {
                    !isLosing
                } else {
                    isLosing
                }
            }

            return WeightPlanDifference(
                isOnTarget = isOnTarget,
                isAbove = isAbove,
                isGood = isGood,
                weightDiff = weightDiff
            )
        }
    }
}

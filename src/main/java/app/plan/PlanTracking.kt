package app.plan

import app.core.Weight

object PlanTracking {
    /** On plan when the weight matches the plan's weight once both are rounded, as [WeightPlanDifference.isOnTarget]. */
    fun isOnPlan(realWeight: Weight?, targetWeight: Weight?): Boolean =
        WeekHelper.isSameRoundedWeight(realWeight, targetWeight)
}

/*
 * Immutable weigh-in summary with two fields derived once, at construction, from the weigh-in
 * count and the plan.
 */
package app.home.chart

import app.model.Plan
import app.plan.WeighInRules
import units.Weight

data class WeightLogSuccessSheetState(
    val currentWeight: Weight,
    val targetWeight: Weight?,
    val isFirstDay: Boolean,
    val streak: Int,
    val plan: Plan?,
    val startWeight: Weight?,
    val weighInCount: Int,
) {
    val isMultiWeighIn: Boolean = WeighInRules.isMultiWeighIn(weighInCount)
    /**
     * Null when there is no plan.
     */
    val planWeight: Weight? = plan?.goalWeight
}

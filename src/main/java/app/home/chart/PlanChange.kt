package app.home.chart

/**
 * The plan change just made, which the today card confirms while the weight is on plan: a new
 * plan started today, or the target line reset to the current weight.
 */
enum class PlanChange {
    createNewPlan,
    resetTargetLine,
}

package app.screens

/**
 * How the pace of the plan is picked on the pace screen: SMART offers ready-made plans, ADVANCED
 * lets the user set the phases. The tab picker uses the entries' order.
 */
enum class WeightMode {
    SMART,
    ADVANCED,
}

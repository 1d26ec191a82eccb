package app.model

/**
 * Direction of a plan: losing, keeping or gaining weight.
 */
enum class PlanDirection {
    LOSS,
    MAINTAIN,
    GAIN,
}

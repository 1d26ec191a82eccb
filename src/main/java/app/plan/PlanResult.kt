/*
 * Holds what WeightPlanner.buildPlan derives: the phase list plus its speed, break and alternate
 * figures. createPlan turns the phases into a Plan once a start date and weight are known.
 */
package app.plan

import app.model.Phase
import app.model.Plan
import app.core.Weight
import kotlinx.datetime.LocalDate
import kotlin.time.Duration

data class PlanResult(
    val phases: List<Phase>,
    val singlePhaseLength: Duration,
    val dietBreaksRange: IntRange,
    val speedPercentPerWeekRange: ClosedRange<Double>,
    val midRangeSpeed: ClosedRange<Double>,
    val midRangeBreaks: ClosedRange<Duration>,
    val maxMaxDuration: Duration?,
    val maxMaxBreaks: Int?,
    val textDescription: String?
) {
    fun createPlan(startingDate: LocalDate, startingWeight: Weight) =
        Plan(startingDate, startingWeight, phases)
}

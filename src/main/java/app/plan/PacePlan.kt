/*
 * Turns a start and target weight into a list of pace options, where each option is a plan built
 * by WeightPlanner. buildPaceItems gets a speed range for the direction and activity level from
 * WeightPlanner.speedRangeFor and spreads it into optionCount ticks with createDoubleTicks. For
 * each tick it computes a duration, derives a phase count and builds a plan labelled by the tick's
 * position. The mutable fields are read on each call, so changing them changes the next result.
 */
package app.plan

import app.model.ActivityLevel
import paging.createDoubleTicks
import paging.weeksOfDuration

class PacePlan(
    var startWeight: Double,
    var targetWeight: Double,
    var optionCount: Int,
    var activityLevel: ActivityLevel?
) {
    companion object {
        /**
         * After the reversal, index 0 is the slow-and-steady message and index 4 is the caution,
         * so messages line up with tick positions in that order.
         */
        val paceMessages = listOf(
            "✋ CAUTION: Doable, but hard!",
            "For the committed",
            "More of a challenge",
            "Recommended pace 👍",
            "Slow and steady wins the race"
        ).reversed()
    }

    fun buildPaceItems(): List<PlanResult> {
        // A target of 0.0 or no change in weight gives no options at all.
        if ((targetWeight == 0.0) || (startWeight == targetWeight)) {
            return emptyList()
        }

        val isLosing = startWeight > targetWeight

        val minLossSpeed = WeightPlanner.speedRangeFor(isLosing, activityLevel)

        val speedRange = createDoubleTicks(
            minLossSpeed,
            optionCount
        )

        val weightChangeRange =
            if (isLosing) WeightPlanner.WEIGHT_LOSS_RANGE else WeightPlanner.WEIGHT_GAIN_RANGE

        return speedRange.mapIndexed { index, speed ->
            val duration = WeightPlanner.calculateDuration(
                weeklyGainPercentage = speed,
                startWeight = startWeight,
                targetWeight = targetWeight
            )

            // Any option past the fifth gets an empty title.
            val title = paceMessages.getOrElse(index) { "" }

            // The absolute duration is divided by the first value of the direction's weight change
            // range before being turned into weeks.
            val weeklyDuration = duration.absoluteValue.div(weightChangeRange.first())

            // The last pace option gets no phase count
            WeightPlanner(
                startWeight = startWeight,
                targetWeight = targetWeight,
                weeklyRate = speed,
                phaseCount = if (index == speedRange.lastIndex) 0 else weeklyDuration.weeksOfDuration().toInt(),
                null,
                activityLevel = activityLevel,
                description = title
            ).buildPlan()
        }
    }
}

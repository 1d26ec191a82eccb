/*
 * Describes a weight plan as a start date, a start weight and an ordered list of phases, where
 * each phase begins at the time and weight where the one before it ended. Derived values such as
 * segments, goal weight, end date and direction come from walking the phases in order. Splitting
 * cuts the phase that spans a given offset into two parts. planTowards splits at a date, searches
 * for a duration scale for the later phases, and inserts a zero-length phase that carries a weight
 * offset. EMPTY acts as the identity for plus.
 */
package app.model

import app.core.convertTo
import app.core.weightOf
import app.measure.Weight
import app.measure.WeightUnit
import app.plan.WeekHelper
import app.proto.LocalDateSerializer
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.todayIn
import kotlinx.serialization.Serializable
import paging.BinarySearch
import paging.atStartOfDay
import paging.currentTimeZone
import paging.plusDays
import paging.today
import paging.toLocalDateTimeDefault
import java.util.UUID
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Serializable
data class Plan(
    @Serializable(with = LocalDateSerializer::class)
    val startingDate: LocalDate,
    val startingWeight: Weight,
    val phases: List<Phase>,
) {
    /**
     * Built once, on first access, and then reused, so the time zone in effect at that moment
     * fixes every segment boundary.
     */
    val segments: List<PhaseCardSegment> by lazy { buildSegments() }

    // Each phase starts where the previous one ended, in time and in weight.
    private fun buildSegments(): List<PhaseCardSegment> {
        var currentDate = atStartOfDay(startingDate)
        var currentWeight = startingWeight
        var segments = listOf<PhaseCardSegment>()
        for (phase in phases) {
            // The running date is turned into an instant in the current zone, the phase duration
            // is added, and the result is converted back for the next phase.
            var currentTimestamp = currentDate.toInstant(TimeZone.currentTimeZone())
            val endDate = currentTimestamp.plus(phase.duration)
            val projection = phase.projectWeightFrom(currentWeight)
            segments = segments + PhaseCardSegment(
                id = phase.id,
                startAt = currentTimestamp.toLocalDateTimeDefault(),
                endAt = endDate.toLocalDateTimeDefault(),
                slope = phase.slope,
                startWeight = currentWeight,
                endWeight = currentWeight + projection
            )

            currentDate = endDate.toLocalDateTimeDefault()
            // Carries the projected weight forward so that the next phase starts at this phase's
            // end weight.
            currentWeight += projection
        }
        return segments
    }

    val endWeight: Weight get() = phases.finalWeight(startingWeight)

    /**
     * lastWeight returns a nullable value, and the !! throws if it is null.
     */
    val goalWeight: Weight get() = phases.lastWeight(startingWeight)!!

    val totalChange: Double get() = phases.weeklyChangePercent(startingWeight) ?: 0.0

    /**
     * Only whole days of the total duration are added, so phases that total 10.5 days move the end
     * date by 10 days.
     */
    val endDate: LocalDate
        get() = startingDate.plusDays(phases.totalDuration().inWholeDays.toInt())

    val totalDuration: Duration
        get() = phases.totalDuration()

    /**
     * Maintaining is checked first, so a plan whose start and goal round to the same weight is
     * MAINTAIN even if the goal is slightly lower. Any plan that is neither maintaining nor losing
     * is GAIN.
     */
    val kind: PlanDirection get() =
        if (isMaintaining()) PlanDirection.MAINTAIN else if (isLosing()) PlanDirection.LOSS else PlanDirection.GAIN

    fun isMaintaining(): Boolean = WeekHelper.isSameRoundedWeight(
        startingWeight, goalWeight
    )

    /**
     * A maintaining plan counts as finished on any date. Any other plan is finished only after
     * endDate, and on endDate itself the result is false.
     */
    fun isFinishedBy(
        currentDate: LocalDate = Clock.System.todayIn(TimeZone.currentTimeZone()),
    ): Boolean = isMaintaining() || endDate < currentDate

    fun isLosing(): Boolean = !isMaintaining() && startingWeight > goalWeight

    operator fun plus(rhs: Plan): Plan {
        // Data class equality compares the date, the weight and the phases, so only a plan that
        // matches EMPTY in all three is skipped.
        if (this == EMPTY) return rhs
        if (rhs == EMPTY) return this
        // Keeps this plan's start date and weight, and rhs contributes only its phases.
        return this.copy(phases = phases + rhs.phases)
    }

    fun mergeAdjacent(): Plan = copy(phases = mergeAdjacentPhases(phases))

    fun compact(): Plan = copy(phases = phases.mergeEquivalentPhases())

    fun splitAt(date: LocalDate): Pair<Plan, Plan> {
        // A date before startingDate gives a negative duration, which splitAtDuration answers with
        // (EMPTY, this).
        return splitAtDuration((date.toEpochDays() - startingDate.toEpochDays()).toDuration(DurationUnit.DAYS))
    }

    /**
     * Splits this plan at the specified [duration] from the plan's begin date, returning two `Plans`.
     */
    fun splitAtDuration(duration: Duration): Pair<Plan, Plan> {
        if (duration <= Duration.ZERO) return Pair(Plan.EMPTY, this)

        // Create a running timeline of phase start/end positions
        val durations = mutableListOf<Duration>()
        // durations ends up with one more entry than phases, and durations[i] is the start offset
        // of phase i. For phases of 7 and 14 days it is [0, 7, 21].
        var acc = Duration.ZERO
        durations.add(acc)
        for (c in phases) {
            acc += c.duration
            durations.add(acc)
        }

        val earlier = mutableListOf<Phase>()
        val later = mutableListOf<Phase>()

        for ((i, phase) in phases.withIndex()) {
            val phaseStart = durations[i]
            val phaseEnd = phaseStart + phase.duration

            // Splitting at 10 days with phases of 7 and 14 days puts the first phase whole in
            // earlier. The second phase starts at 7 and ends at 21, so it becomes 3 days in
            // earlier and 11 days in later.
            when {
                // Entire phase falls before the split date, so keep all of it in 'earlier'
                phaseEnd <= duration -> {
                    earlier.add(phase)
                }

                // Phase straddles the split date, so divide it into 2
                phaseStart < duration -> {
                    val afterDuration = phaseEnd - duration
                    val beforeDuration = phase.duration - afterDuration
                    // The earlier part gets a fresh id and the later part keeps the original id,
                    // so the original id stays with the part after the split point.
                    earlier.add(
                        Phase(
                            id = UUID.randomUUID(),
                            duration = beforeDuration,
                            slope = phase.slope,
                            offset = phase.offset
                        )
                    )
                    later.add(
                        Phase(
                            id = phase.id,
                            duration = afterDuration,
                            slope = phase.slope,
                            offset = phase.offset
                        )
                    )
                }

                // Entire phase falls after the split date, so keep all of it in 'later'
                else -> later.add(phase)
            }
        }

        // The second plan starts at the split's whole-day date and at the weight reached at that
        // exact offset. If the split lies past the end, later is empty.
        val newDate = startingDate.plusDays(duration.inWholeDays.toInt())
        val newWeight = phases.weightAt(startingWeight, duration)!!
        return Pair(
            Plan(startingDate, startingWeight, earlier),
            Plan(newDate, newWeight, later)
        )
    }

    fun weightOn(date: LocalDate): Weight = weightAfter((date.toEpochDays() - startingDate.toEpochDays()).toDuration(DurationUnit.DAYS))

    fun weightAfter(duration: Duration): Weight {
        return phases.weightAt(startingWeight, duration)!!
    }

    /**
     * Adjust any future phases to prepare for the target weight by the
     * specified date.
     */
    fun planTowards(targetWeight: Weight, targetDate: LocalDate): Plan {
        // Only durations are scaled, and slope and offset stay unchanged.
        fun scalePhases(plan: Plan, scale: Double): List<Phase> =
            plan.phases.map { Phase(id = it.id, duration = it.duration * scale, slope = it.slope, offset = it.offset) }

        fun shiftForTarget(offset: Weight): Double =
            (targetWeight - offset).convertTo(WeightUnit.kilograms).amount

        // Gives the search its signal: the final weight of the scaled phases, starting from the
        // target, minus the current goal weight.
        fun targetWeightDelta(predicate: (Double) -> List<Phase>, target: Weight, latest: Weight, scale: Double): Double {
            val weight = predicate(scale).lastWeight(target)!!
            return (weight - latest).amount
        }

        val goalWeight = this.goalWeight
        val (earlier, later) = splitAt(targetDate)
        val predicate: (Double) -> List<Phase> = { scale -> scalePhases(later, scale) }

        val delta = { multiplier: Double ->
            targetWeightDelta(predicate, targetWeight, goalWeight, multiplier)
        }

        // Whether the later phases, projected from the plan's starting weight, end below zero
        // decides which direction the search treats as decreasing.
        val searchUpwards = later.phases.finalWeight(startingWeight) < 0.0.weightOf()
        val scale = BinarySearch.search(
            lower = 0.1,
            upper = 10.0,
            decreasing = searchUpwards,
            function = delta,
        )

        val newLater = predicate(scale ?: 1.0)
        // The shift is the target minus the later plan's starting weight, in kilograms.
        val shift = shiftForTarget(offset = later.weightAfter(Duration.ZERO))
        // The zero-duration phase adds no time and applies only its offset between earlier and the
        // scaled later phases.
        val nudge = Phase(duration = Duration.ZERO, slope = 0.0, offset = shift)
        val newPhases = earlier.phases + listOf(nudge) + newLater
        return copy(phases = newPhases)
    }

    /**
     * Returns the expected weights up to [days] days after the later of the
     * plan's end date and today.
     */
    fun sampleWeights(
        units: WeightUnit? = null,
        includeEnd: Boolean = false,
        days: Int,
    ): List<ChartDataRecord> =
        sampleWeightsUntil(units, includeEnd, endDate.coerceAtLeast(LocalDate.today()).plusDays(days))

    /**
     * Returns the expected [Weight]s of the plan up to [until].
     *
     * @param units: The desired units. If null, default plan units are used.
     */
    fun sampleWeightsUntil(
        units: WeightUnit? = null,
        includeEnd: Boolean = false,
        until: LocalDate? = null,
    ): List<ChartDataRecord> {
        // With no unit given, the starting weight is used as is. Otherwise it is converted, so the
        // chart points come out in the requested unit.
        val resultUnit = units?.let { startingWeight.convertTo(units) } ?: startingWeight
        return phases.buildChartPoints(
            startingDate,
            until,
            resultUnit,
            includeEnd,
        )
    }

    fun weightsIn(units: WeightUnit): List<Weight> {
        val weights = phases.weightSeries(startingWeight)
        return weights.map { it.convertTo(units) }
    }

    companion object {
        /**
         * The val is evaluated once, so EMPTY keeps the date that was today when the companion was
         * first initialized.
         */
        val EMPTY: Plan =
            Plan(
                startingDate = LocalDate.today(),
                startingWeight = 0.0.weightOf(),
                phases = emptyList(),
            )
    }
}

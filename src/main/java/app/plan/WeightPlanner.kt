/*
 * Builds a weight-change plan from a start weight, a target weight and a weekly percent rate. The
 * compound-growth duration at that rate is split evenly into diet phases, and flat break phases of
 * growing length go between them. buildPlan drives the work through durationForRate, phaseCountFor
 * and phaseDurations, then packs the phases and the derived ranges into a PlanResult. With
 * includeAlternate set, it also builds nested planners at the slowest allowed speed to report a
 * longest duration and its break count.
 */
package app.plan

import app.core.weightOf
import app.model.ActivityLevel
import app.model.Phase
import app.model.mergeEquivalentPhases
import app.model.recalculateWeights
import app.core.Height
import app.core.HeightUnit
import app.core.Weight
import app.core.WeightUnit
import paging.RegressionMath
import paging.interleave
import paging.mapToDoubleRange
import paging.weeksOfDouble
import paging.weeksOfDuration
import paging.weeksOfInt
import java.util.UUID
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.round
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.DurationUnit

/**
 * The sign of weeklyRate is dropped and set again from the weight direction; phaseCount, when
 * given, replaces the rate-derived break count.
 */
class WeightPlanner(
    private val startWeight: Double,
    private val targetWeight: Double,
    weeklyRate: Double,
    private val phaseCount: Int?,
    private val startingDuration: Duration? = null,
    private val activityLevel: ActivityLevel?,
    private val description: String? = null,
) {
    companion object {
        /**
         * A plan at least this many weeks long allows one break, even when phaseCountFor gives
         * zero.
         */
        private const val PHASE_LENGTH_WEEKS = 8
        /**
         * Week counts: buildPlan passes each end to percentChangeFor and divides the full duration
         * by it.
         */
        val WEIGHT_GAIN_RANGE = 12..16
        val WEIGHT_LOSS_RANGE = 16..20
        private const val MIN_WEIGHT_FACTOR = 1.25
        private const val MAX_WEIGHT_FACTOR = 1.8

        /**
         * Weeks of compound change: ln(target/start) / ln(1 + p/100), made positive. 80 → 72 at −1
         * % gives ln 0.9 / ln 0.99 ≈ 10.5 weeks.
         */
        fun calculateDuration(
            weeklyGainPercentage: Double,
            startWeight: Double,
            targetWeight: Double,
        ) = weeksOfDouble(
            ln(targetWeight / startWeight) / ln(1 + weeklyGainPercentage / 100)
        ).absoluteValue

        fun minWeightIn(unit: WeightUnit): Weight {
            return MIN_WEIGHT_FACTOR.weightOf(WeightUnit.kilograms).convertedTo(unit)
        }

        /**
         * Rounds the smaller of 1.25 × current kilograms and the height's centimetre count, taken
         * as kilograms; 60 kg at 170 cm gives 75 kg.
         */
        fun minTargetWeight(currentWeight: Weight, height: Height): Weight {
            return Weight(
                round(
                    min(
                        MIN_WEIGHT_FACTOR * currentWeight.valueIn(WeightUnit.kilograms),
                        height.valueIn(HeightUnit.centimeters)
                    )
                ),
                WeightUnit.kilograms
            )
        }

        /**
         * Same as minTargetWeight with factor 1.8: 60 kg at 170 cm gives 108 kg, while 100 kg at
         * 170 cm is capped at 170 kg.
         */
        fun maxTargetWeight(currentWeight: Weight, height: Height): Weight {
            return Weight(
                round(
                    min(
                        MAX_WEIGHT_FACTOR * currentWeight.valueIn(WeightUnit.kilograms),
                        height.valueIn(HeightUnit.centimeters)
                    )
                ),
                WeightUnit.kilograms
            )
        }

        // Grams of protein a day per kilogram of body weight: the least, and the optimum.
        private const val MIN_PROTEIN_GRAMS_PER_KG = 1.2
        private const val OPTIMAL_PROTEIN_GRAMS_PER_KG = 1.6

        /** The least grams of protein a day per one [unit] of body weight, as a weight in grams. */
        fun minimumProteinPerUnit(unit: WeightUnit): Weight =
            (MIN_PROTEIN_GRAMS_PER_KG * 1.weightOf(unit).valueIn(WeightUnit.kilograms)).weightOf(WeightUnit.grams)

        /** The least protein a day, in grams, for the body weight of [proteinBodyWeightKg]. */
        fun minimumProtein(currentWeight: Weight, height: Height): Weight =
            (MIN_PROTEIN_GRAMS_PER_KG * proteinBodyWeightKg(currentWeight, height)).weightOf(WeightUnit.grams)

        /** The optimal protein a day, in grams, for the body weight of [proteinBodyWeightKg]. */
        fun optimalProtein(currentWeight: Weight, height: Height): Weight =
            (OPTIMAL_PROTEIN_GRAMS_PER_KG * proteinBodyWeightKg(currentWeight, height)).weightOf(WeightUnit.grams)

        /**
         * The body weight protein is counted for, in kilograms: the current weight, but at most the
         * weight of a BMI of 25 at [height] (80 kg at 170 cm counts as 72.25 kg).
         */
        private fun proteinBodyWeightKg(currentWeight: Weight, height: Height): Double {
            val meters = height.valueIn(HeightUnit.meters)
            return min(currentWeight.valueIn(WeightUnit.kilograms), 25.0 * meters * meters)
        }

        /**
         * Weekly percent that turns start into end over the given weeks. The seventh power and the
         * root of order weeks × 7 cancel to (end/start)^(1/weeks). 80 → 72 over 10 weeks gives
         * 0.9^0.1 ≈ 0.9895, about −1.05 %.
         */
        fun compoundPercentChange(
            weeks: Double,
            weightStartKg: Double,
            weightEndKg: Double,
        ): Double {
            val daysPerWeek = 7.0
            val adjustedRate = RegressionMath.nthRoot(
                weeks * daysPerWeek, (weightEndKg / weightStartKg).pow(daysPerWeek)
            )
            val percentChange = (adjustedRate - 1) * 100
            return percentChange
        }

        /**
         * Losing maps 0.625..1.0 through adjustRate with factor 0.8, and gaining maps 0.25..0.75
         * with factor 1.0. With no activity level, the loss range becomes 0.5..0.8.
         */
        fun speedRangeFor(
            willLose: Boolean,
            activityLevel: ActivityLevel?
        ): ClosedFloatingPointRange<Double> {
            val factor = if (willLose) 0.8 else 1.0
            return (if (willLose) 0.625..1.0 else 0.25..0.75)
                .mapToDoubleRange { speed ->
                    adjustRate(activityLevel, willLose, factor, speed)
                }
        }

        fun adjustRate(
            level: ActivityLevel?,
            willLose: Boolean,
            factor: Double,
            speed: Double,
        ) = speed * (level?.rateFactor(willLose) ?: 1.0) * factor
    }

    /**
     * Negative when losing and positive otherwise, so durationForRate and the phase slopes follow
     * the weight direction.
     */
    private val weeklyRate: Double =
        abs(weeklyRate) * if (startWeight > targetWeight) -1 else 1

    /**
     * A sixth of the plan's duration minus one week, truncated to whole weeks and never below
     * zero. A 48-week plan gives 8 − 1 = 7, and a 10.5-week plan gives 0.
     */
    fun phaseCountFor(percentagePerWeek: Double) =
        if (percentagePerWeek != 0.0)
            (durationForRate(percentagePerWeek) / 6 - weeksOfInt(1))
                .weeksOfDuration()
                .toInt()
                .coerceAtLeast(0)
        else 0

    fun durationForRate(weeklyGainPercentage: Double) =
        calculateDuration(weeklyGainPercentage, startWeight, targetWeight)

    /**
     * Its argument is passed on as the week count, not as a rate.
     */
    fun percentChangeFor(weeklyRate: Double) =
        compoundPercentChange(
            weeklyRate,
            startWeight,
            targetWeight,
        )

    /**
     * An endless sequence of break lengths by index; callers must bound it with take.
     */
    fun phaseDurations(totalDuration: Duration): Sequence<Duration> {
        return generateSequence(0, Int::inc)
            .map { i ->
                phaseDuration(totalDuration, i)
            }
    }

    // Each break is 4/3 as long as the previous one, capped at two thirds of a phase
    private fun phaseDuration(
        totalDuration: Duration,
        i: Int
    ): Duration {
        val initialPhaseDays = 14

        // Indexes 0, 1, 2 and 3 give 14, 18, 24 and 33 days, each truncated to whole days.
        val scaledLength = (initialPhaseDays * 1.3333333333333333.pow(i)).toLong().days
        // The cap is two thirds of totalDuration, truncated to days. buildPlan passes one diet
        // phase, so a 21-day phase caps breaks at 14 days.
        return scaledLength.coerceAtMost((totalDuration * 0.6666666666666666).toLong(DurationUnit.DAYS).days)
    }

    /**
     * A break: slope 0 keeps the weight flat. A non-negative startingDuration replaces every
     * computed break length.
     */
    private fun createRecord(duration: Duration) = Phase(
        id = UUID.randomUUID(),
        duration = startingDuration?.takeIf { it >= Duration.ZERO } ?: duration,
        slope = 0.0,
        offset = 0.0,
    )

    fun buildPlan(
        includeAlternate: Boolean = true
    ): PlanResult {
        // Equal weights short-circuit to an empty plan; no alternate is built, and the maxMax
        // fields stay null.
        if (startWeight == targetWeight) {
            return PlanResult(
                phases = listOf(),
                singlePhaseLength = Duration.ZERO,
                dietBreaksRange = 0..0,
                speedPercentPerWeekRange = 0.25..0.75,
                midRangeSpeed = 0.0..0.0,
                midRangeBreaks = Duration.ZERO..Duration.ZERO,
                maxMaxDuration = null,
                maxMaxBreaks = null,
                textDescription = description
            )
        }

        val willLose = startWeight > targetWeight
        val speedRange = speedRangeFor(willLose, activityLevel)

        val fullPlanDuration = durationForRate(weeklyRate)
        val ratePhaseCount = phaseCountFor(weeklyRate)
        // At least one break is allowed once the full plan reaches PHASE_LENGTH_WEEKS, even if the
        // rate alone gives none.
        val noBreaksUpperLimit = (ratePhaseCount
            .coerceAtLeast(if (fullPlanDuration >= weeksOfInt(PHASE_LENGTH_WEEKS)) 1 else 0))

        val breaksRange = 0..noBreaksUpperLimit

        // The breaks actually built: phaseCount if given, else the rate count, capped at 5.
        val upperBreaksLimit = (phaseCount ?: ratePhaseCount)
            .coerceAtMost(5)

        val totalPhaseCount = upperBreaksLimit + 1

        // The full duration is split evenly, so 3 breaks on a 12-week plan give four 3-week diet
        // phases.
        val singleDuration = fullPlanDuration / totalPhaseCount

        val targetPhases = List(totalPhaseCount) {
            Phase(
                id = UUID.randomUUID(),
                duration = singleDuration,
                slope = weeklyRate,
                offset = 0.0,
            )
        }

        // Breaks are sized from one diet phase's length, and the break list holds one fewer entry
        // than the diet list.
        val planPhases = targetPhases.interleave(
            phaseDurations(singleDuration).take(upperBreaksLimit)
                .map(::createRecord)
                .toList()
        )

        val weightRange = if (willLose) WEIGHT_LOSS_RANGE else WEIGHT_GAIN_RANGE

        // At least 1, so a plan without breaks still divides by a non-zero count.
        val weeksPerBreak = upperBreaksLimit.coerceAtLeast(1)
        val lowestSpeedPercentPerWeek = abs(percentChangeFor(weightRange.first.toDouble())) / weeksPerBreak
        val midRangeSpeed = lowestSpeedPercentPerWeek..
                abs(percentChangeFor(weightRange.last.toDouble())) / weeksPerBreak

        val midRangeBreaks = fullPlanDuration / weightRange.first.toDouble()..
                fullPlanDuration / weightRange.last.toDouble()

        // The alternate is built twice at the slowest allowed speed: first with the no-break limit
        // as phaseCount, then with the break limit that the first plan reports. Both calls pass
        // false, so the nesting stops there.
        val (maxmax, maxmaxbreaks) = if (includeAlternate) {
            WeightPlanner(
                startWeight = startWeight,
                targetWeight = targetWeight,
                weeklyRate = speedRange.start,
                phaseCount = noBreaksUpperLimit,
                startingDuration = this@WeightPlanner.startingDuration,
                activityLevel = this@WeightPlanner.activityLevel,
                description = this@WeightPlanner.description
            )
                .buildPlan(includeAlternate = false)
                .let { planResult ->
                    WeightPlanner(
                        startWeight = startWeight,
                        targetWeight = targetWeight,
                        weeklyRate = speedRange.start,
                        phaseCount = planResult.dietBreaksRange.endInclusive,
                        startingDuration = this@WeightPlanner.startingDuration,
                        activityLevel = this@WeightPlanner.activityLevel,
                        description = this@WeightPlanner.description
                    )
                        .buildPlan(includeAlternate = false)
                }.let {
                    // Sums every returned phase, breaks included, to give the alternate's total
                    // length.
                    it.phases.fold(Duration.ZERO) { total, phase -> total + phase.duration } to
                            it.dietBreaksRange.endInclusive
                }
        } else {
            null to null
        }
        return PlanResult(
            phases = planPhases.mergeEquivalentPhases().recalculateWeights(),
            singlePhaseLength = singleDuration,
            dietBreaksRange = breaksRange,
            speedPercentPerWeekRange = speedRange,
            midRangeSpeed = midRangeSpeed,
            midRangeBreaks = midRangeBreaks,
            maxMaxDuration = maxmax,
            maxMaxBreaks = maxmaxbreaks,
            textDescription = description
        )
    }
}

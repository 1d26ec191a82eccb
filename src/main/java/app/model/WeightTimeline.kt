package app.model

import app.core.roundWeight
import app.core.toWeight
import app.core.weightOf
import app.plan.WeightPlanner
import app.timeline.BasicChartable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import units.Weight
import kotlin.math.roundToLong
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import paging.plusDays
import paging.progressionWithStep

// ── Helpers ─────────────────────────────────────────────────────────


fun Collection<Phase>.weightSeries(startingWeight: Weight): List<Weight> {
    var current = startingWeight
    return buildList {
        add(current)
        for (phase in this@weightSeries) {
            // projectWeightFrom returns a change, so it is added to the running weight. The series
            // holds size + 1 weights, one per phase boundary, starting with startingWeight.
            current = current.plus(phase.projectWeightFrom(current))
            add(current)
        }
    }
}

fun Collection<Phase>.lastWeight(startingWeight: Weight): Weight? = weightSeries(startingWeight).lastOrNull()

/** Weight change from [startingWeight] to the end of the timeline. */
fun Collection<Phase>.finalWeight(startingWeight: Weight): Weight = lastWeight(startingWeight)?.minus(startingWeight) ?: 0.0.weightOf(startingWeight.unit)

fun Collection<Phase>.totalDuration(): Duration = fold(Duration.ZERO) { total, p -> total + p.duration }

// ── Queries ────────────────────────────────────────────────────────


/** Returns the phase that contains time [at], or null. */
fun List<Phase>.currentPhaseAt(at: Duration): Phase? {
    if (at < Duration.ZERO) return null
    val boundaries = buildList {
        var acc = Duration.ZERO
        add(acc)
        for (phase in this@currentPhaseAt) {
            acc += phase.duration
            add(acc)
        }
    }
    // The comparison is strict, so a time exactly on a boundary belongs to the following phase and
    // zero-duration phases are never returned. Times at or past the total duration find no
    // boundary and give null.
    val index = boundaries.indexOfFirst { it > at }.takeIf { it != -1 } ?: return null
    return getOrNull(index - 1)
}

/** Average percent (of the starting weight) gained per week across the whole timeline. */
fun List<Phase>.weeklyChangePercent(startingWeight: Weight): Double? {
    if (this.isEmpty()) return null
    val weeks = this.totalDuration() / 7.toDuration(DurationUnit.DAYS)
    val endWeight = startingWeight + this.finalWeight(startingWeight)
    // Example: 100 rising to 102 over 4 weeks gives (1.02 - 1) * 100 / 4 = 0.5 percent per week.
    return ((endWeight.value / startingWeight.value - 1) * 100) / weeks
}

/**
 * Computes predicted weight points for charting, one per day.
 *
 * @param dateFrom     First date in the chart (starting weight is set here).
 * @param dateTo       If non-null, the chart extends at least up to this date; it always
 *                     covers the whole timeline.
 * @param round        If true, each point's weight is rounded with [roundWeight].
 */
fun List<Phase>.buildChartPoints(
    dateFrom: LocalDate,
    dateTo: LocalDate?,
    startingWeight: Weight,
    round: Boolean,
): List<ChartDataRecord> {

    // The chart runs to whichever is later: dateTo or the end of the timeline.
    val planningTo = listOfNotNull(
        dateTo?.let { dateFrom.daysUntil(it).toDuration(DurationUnit.DAYS) },
        this.totalDuration(),
    ).max()

    val timelineRange = Duration.ZERO..planningTo
    val interval = 1.toDuration(DurationUnit.DAYS)
    // The range includes both ends, so a 14-day span yields 15 daily points.
    val timelinePoints = timelineRange.progressionWithStep(interval).toList()
    val chartedWeightToDays = weightsAt(startingWeight, timelinePoints)
    val chartable = timelinePoints.zip(chartedWeightToDays).map { (at, value) ->
        val timelineRelativeDays = at.inWholeDays.toInt()
        val date = dateFrom.plusDays(timelineRelativeDays)
        val rounded = (if (round) value.roundWeight(scale = 1) else value)
        ChartDataRecord(date, rounded)
    }

    return chartable
}

fun List<Phase>.weightAt(startingWeight: Weight, at: Duration): Weight? = weightsAt(startingWeight, listOf(at)).firstOrNull()

fun List<Phase>.weightsAt(startingWeight: Weight, times: List<Duration>): List<Weight> {
    // With no phases, every requested time reports the starting weight.
    if (this.isEmpty()) return times.map { startingWeight }
    val series = weightSeries(startingWeight)
    val phaseStarts = buildList {
        var acc = Duration.ZERO
        add(acc)
        for (phase in this@weightsAt) {
            acc += phase.duration
            add(acc)
        }
    }

    return times.map { time ->
        val safe = time.coerceAtLeast(Duration.ZERO)
        // Times past the end of the timeline fall into the last phase
        val index = phaseStarts.indexOfFirst { it > safe }.takeIf { it != -1 } ?: size
        val phaseIndex = index - 1
        val phase = get(phaseIndex)
        val phaseStart = phaseStarts[phaseIndex]
        val time = safe - phaseStart
        // series[i] is the weight at the start of phase i, because series begins with
        // startingWeight.
        val weightStart = series[phaseIndex]
        val weight = phase.projectWeight(weightStart, time)
        weight
    }
}

/** Insert a break of [duration] at [start] within the existing timeline. */
fun List<Phase>.insertBreak(start: Duration, duration: Duration): List<Phase> {
    if (duration <= Duration.ZERO) return this
    val breakPhase = Phase(duration = duration, slope = 0.0)
    val total = this.totalDuration()
    if (start <= Duration.ZERO) return listOf(breakPhase) + this
    if (start >= total) return this + listOf(breakPhase)

    val result = mutableListOf<Phase>()
    var acc = Duration.ZERO
    for (phase in this) {
        val end = acc + phase.duration
        // A start exactly on a boundary puts the break before the phase that begins there.
        // Zero-duration phases never match and are kept as they are.
        if (acc <= start && start < end) {
            val before = start - acc
            val after = end - start

            result += listOfNotNull(
                before.takeIf { it > Duration.ZERO }?.let {
                    Phase(
                        duration = it,
                        slope = phase.slope,
                        offset = phase.offset,
                    )
                },
                breakPhase,
                after.takeIf { it > Duration.ZERO }?.let { Phase(duration = it, slope = phase.slope, offset = phase.offset) },
            )
        } else {
            result += phase
        }
        acc = end
    }
    return result
}

/**
 * If [start] falls into a flat phase, that phase is cut at [start] and followed by a break
 * of [duration] instead of its remainder; otherwise the break is inserted with [insertBreak].
 */
fun List<Phase>.insertOrEditBreak(start: Duration, duration: Duration): List<Phase> {
    val p = currentPhaseAt(start)
    // A null phase (start negative or at/after the end) also takes this path, because null != 0.0.
    if (p?.slope != 0.0) return this.insertBreak(start, duration)
    val breakPhase = Phase(duration = duration, slope = 0.0)

    var acc = Duration.ZERO
    val result = mutableListOf<Phase>()
    for (phase in this) {
        val end = acc + phase.duration
        // The remainder of the flat phase after start is dropped and the break takes its place.
        // This changes the total duration by the break minus that remainder.
        if (acc <= start && start < end) {
            val before = start - acc
            if (before > Duration.ZERO) result += Phase(
                duration = before,
                slope = phase.slope,
                offset = phase.offset,
            )
            // A zero-length break simply cuts the flat phase short at start.
            if (breakPhase.duration > Duration.ZERO) {
                result += breakPhase
            }
        } else {
            result += phase
        }
        acc = end
    }

    return result
}

/**
 * Re-calculate slopes and durations so the resulting weight projections stay the same.
 *
 * 1). Durations are rounded to whole-day durations (at least one day).
 * 2). Slopes of phases with a positive duration are recalculated from the weights before
 *      and after each phase, based on a starting weight of 100.
 */
fun List<Phase>.recalculateWeights(): List<Phase> {
    val weightStart = 100.0.toWeight()
    // The pair at index i is (weight before phase i, weight after phase i).
    val weightSeries = this.weightSeries(weightStart).zipWithNext() // Find by index
    val scaledDurations = this
        .map { it.duration.toDouble(DurationUnit.DAYS).roundToLong().coerceAtLeast(1L).toDuration(DurationUnit.DAYS) }
    val result = this.mapIndexed { phaseIndex, phase ->
        if (phase.duration > Duration.ZERO) {
            val modifiedPhaseDuration = scaledDurations[phaseIndex]
            val weightBeforePhase = weightSeries[phaseIndex].first
            val weightAfterPhase = weightSeries[phaseIndex].second
            val modifiedPhaseDurationInWeeks = modifiedPhaseDuration.toDouble(DurationUnit.DAYS) / 7.0
            val modifiedSlope = WeightPlanner.compoundPercentChange(
                modifiedPhaseDurationInWeeks,
                weightBeforePhase.value,
                weightAfterPhase.value,
            )
            phase.copy(
                duration = modifiedPhaseDuration,
                slope = modifiedSlope,
            )
        } else {
            // Zero-duration phases are kept unchanged, so only their offset affects the weights.
            phase
        }
    }
    return result
}

/**
 * Drops empty phases, adds up the offsets of consecutive zero-duration phases and joins
 * a phase without an offset into a preceding phase with the same slope.
 */
fun List<Phase>.mergeEquivalentPhases(): List<Phase> {
    val out = mutableListOf<Phase>()
    for (phase in this) {
        // Zero-duration phases with no offset have no effect on any weight, so they are dropped
        // before any merging.
        if (phase.duration == Duration.ZERO && phase.offset == 0.0) continue
        val last = out.lastOrNull()
        if (last == null) {
            out += phase
            continue
        }
        if (phase.duration == Duration.ZERO && last.duration == Duration.ZERO) {
            out[out.size - 1] = last.copy(offset = last.offset + phase.offset)
            continue
        }
        if (last.slope == phase.slope && phase.offset == 0.0) {
            out[out.size - 1] = last.copy(duration = last.duration + phase.duration)
        } else {
            out += phase
        }
    }
    return out
}

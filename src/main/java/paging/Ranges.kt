package paging

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate

/** Maps both ends of the range with [transform]. */
fun ClosedFloatingPointRange<Double>.mapToDoubleRange(transform: (Double) -> Double): ClosedFloatingPointRange<Double> =
    transform(start)..transform(endInclusive)

/** [count] evenly spaced values from the start to the end of the range, both ends included. */
fun createDoubleTicks(range: ClosedFloatingPointRange<Double>, count: Int): List<Double> =
    if (count <= 1) listOf(range.start)
    else List(count) { range.start + (range.endInclusive - range.start) * it / (count - 1) }

fun createFloatTicks(range: ClosedFloatingPointRange<Float>, count: Int): List<Float> =
    createDoubleTicks(range.start.toDouble()..range.endInclusive.toDouble(), count).map { it.toFloat() }

/** The dates of the range, [step] days apart. */
fun dayTicks(range: ClosedRange<LocalDate>, step: Int): DateRange = range.stepDays(step)

/** The dates of the range, [step] months apart. */
fun monthTicks(range: ClosedRange<LocalDate>, step: Int): DateRange =
    DateRange(range.start, range.endInclusive, step.toLong(), DateTimeUnit.MONTH)

/** The dates of the range, [step] years apart. */
fun yearTicks(range: ClosedRange<LocalDate>, step: Int): DateRange =
    DateRange(range.start, range.endInclusive, step.toLong(), DateTimeUnit.YEAR)

/*
 * Computes chart axis ticks. dateTicks reads a float range as dates and picks a day, week, month
 * or year step. linearTicks picks round numeric steps: it asks computeTickSpec for integer indices
 * and an increment, then turns each index into a value. A negative increment means each value is
 * the index divided by the increment's magnitude. The object holds no mutable state.
 */
package app.timeline

import kotlinx.datetime.DateTimeUnit as DateUnit
import kotlinx.datetime.LocalDate
import intervals.dateRangeOf
import maths.floorToInt
import paging.DateRange as LocalDateProgression
import paging.dayTicks
import paging.daysBetween
import paging.firstDayOfMonth
import paging.firstDayOfYear
import paging.mapBounds
import paging.minDate
import paging.monthTicks
import paging.yearTicks
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

object TickCalculator {
    /**
     * These are geometric midpoints between the factors 5 and 10, 2 and 5, and 1 and 2.
     * computeTickSpec uses them to round a step's leading digits to the nearest factor on a log
     * scale.
     */
    private val SQRT_50 = sqrt(50.0)
    private val SQRT_10 = sqrt(10.0)
    private val SQRT_2 = sqrt(2.0)

    fun dateTicks(range: ClosedRange<Double>, preferredTicks: Int): LocalDateProgression {
        if (preferredTicks == 0 || range.start.toFloat().isNaN() || range.endInclusive.toFloat().isNaN())
            // A zero tick request or a NaN bound gives a progression that starts and ends at
            // minDate.
            return LocalDateProgression(LocalDate.minDate, LocalDate.minDate, 1L, DateUnit.DAY)

        val localRange = mapBounds(range) { it.toFloat().floatToDate() }

        val daySpan = daysBetween(localRange)
        // Example: a 100-day span with 10 preferred ticks skips 1, 2 and 7 (100, 50 and about 14
        // ticks) and takes 30, which gives monthly ticks; 90 gives every third month.
        val candidates = listOf(1, 2, 7, 30, 90, 365)
        // Falls back to the last candidate when no step keeps the tick count low enough
        val ticks = candidates.firstOrNull { daySpan.toFloat() / it <= preferredTicks } ?: candidates.last()
        return when {
            ticks == 365 -> yearTicks(
                dateRangeOf(firstDayOfYear(localRange.start), firstDayOfYear(localRange.endInclusive)),
                1
            )
            ticks >= 30 -> monthTicks(
                dateRangeOf(firstDayOfMonth(localRange.start), firstDayOfMonth(localRange.endInclusive)),
                ticks / 30
            )
            else -> dayTicks(dateRangeOf(localRange.start, localRange.endInclusive), ticks)
        }
    }

    fun Float.floatToDate(): LocalDate =
        PlottableFloat(toDp()).toDate()

    /**
     * Values come out ascending even when end is below start, because the bounds are swapped
     * before the spec is computed.
     */
    fun linearTicks(start: Float, end: Float, count: Int): List<Float> {
        if (count <= 0)
            return listOf()

        if (start == end)
            return listOf(start)

        val spec = if (end < start)
            computeTickSpec(end, start, count)
        else
            computeTickSpec(start, end, count)

        val (i1, i2, increment) = spec
        if (i2 < i1)
            return listOf()

        return (i1..i2).map {
            if (increment < 0)
                it / (-increment)
            else
                it * increment
        }
    }

    private fun computeTickSpec(start: Float, end: Float, count: Int): TickSpec {
        val step = ((end - start) / max(0, count)).toDouble()
        val power = floor(log10(step)).toInt()
        val error = step / 10.0.pow(power)
        val factor = if (error >= SQRT_50) 10 else if (error >= SQRT_10) 5 else if (error >= SQRT_2) 2 else 1

        var i1: Int
        var i2: Int
        var inc: Float // Must be negative if power < 0 so computing ticks works properly

        // Example: 0 to 1 with 5 ticks gives step 0.2, power -1, error 2 and factor 2. So inc is
        // 5, the indices are 0..5, and the ticks are 0, 0.2, … 1.0, each found by dividing by the
        // whole number 5.
        if (power < 0) {
            inc = (10.0.pow(-power) / factor).toFloat()
            i1 = (start * inc).floorToInt()
            i2 = (end * inc).floorToInt()
            // The index nudges keep every tick inside start..end.
            if (i1 / inc < start) ++i1
            if (i2 / inc > end) --i2
            inc = -inc
        } else {
            inc = (10.0.pow(power) * factor).toFloat()
            i1 = (start / inc).floorToInt()
            i2 = (end / inc).floorToInt()
            if (i1 * inc < start) ++i1
            if (i2 * inc > end) --i2
        }

        // When count is 1 and no index falls in range, it retries with count 2 for a smaller step.
        if (i2 < i1 && count >= 0.5F && count < 2) {
            return computeTickSpec(start, end, count * 2)
        }

        return TickSpec(i1, i2, inc)
    }

    private data class TickSpec(val i1: Int, val i2: Int, val increment: Float)
}

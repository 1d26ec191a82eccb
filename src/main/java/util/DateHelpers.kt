package util

import app.plan.WeekHelper
import app.core.Weight
import kotlinx.datetime.LocalDate
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import paging.plusDays as pagingPlusDays
import paging.roundTo as pagingRoundTo
import paging.today as pagingToday

// Hand on to the app's date and weight helpers in paging and app.plan under this package's names.

fun LocalDate.Companion.today(): LocalDate = pagingToday()

fun LocalDate.plusDays(days: Int): LocalDate = pagingPlusDays(days)

fun roundTo(value: Double, decimals: Int): Double = value.pagingRoundTo(decimals)

/** The duration in weeks, with the fraction kept. */
val Duration.weeksOfDuration: Double get() = this / 7.days

object WeightUtils {
    /** Equal once both are rounded to one decimal (stones as pounds). */
    fun isSameWeight(weight1: Weight?, weight2: Weight?): Boolean = WeekHelper.isSameRoundedWeight(weight1, weight2)

    fun approximatelyEquals(weight1: Weight?, weight2: Weight?): Boolean = isSameWeight(weight1, weight2)
}

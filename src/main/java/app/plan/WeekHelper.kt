/*
 * Small helpers for week views: a rounded weight comparison, the seven days ending today, and a
 * message that changes daily.
 */
package app.plan

import app.core.poundUnit
import app.core.stoneUnit
import app.core.Weight
import app.core.WeightUnit
import kotlinx.datetime.LocalDate
import paging.plusDays
import paging.roundTo
import paging.stepDays
import paging.today
import kotlin.random.Random

object WeekHelper {
    fun isSameRoundedWeight(weight1: Weight?, weight2: Weight?, unit: WeightUnit? = null): Boolean {
        if (weight1 == null || weight2 == null) return false
        // Stones are compared in pounds
        val unit = (unit ?: weight1.unit).let { if (it == stoneUnit) poundUnit else it }
        // Both sides are converted to the same unit before rounding, so 1 stone and 14 lb compare
        // equal.
        return weight1.valueIn(unit)
            .roundTo(1) == weight2.valueIn(unit)
            .roundTo(1)
    }

    fun buildWeekDays(today: LocalDate): List<WeekStreak> {
        // Seven days, from six days back through today inclusive; only the last is flagged as
        // today.
        val start = today.plusDays(-6)
        return (start..start.plusDays(6)).stepDays(1)
            .map {
                WeekStreak(it, it == today, false)
            }
    }

    /**
     * Seeded with today's epoch day, so the same message comes back all day.
     */
    fun randomSuccessMessage(): String =
        listOf("Spot on! 👍", "Right on target! 🎯", "Bullseye! 🎯", "Nailed it! 💪").random(
            Random(LocalDate.today().toEpochDays())
        )
}

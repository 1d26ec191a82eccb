/*
 * Holds one day of a week streak: its date, whether it is today, and whether it has a record.
 */
package app.plan

import kotlinx.datetime.LocalDate

data class WeekStreak(
    val date: LocalDate,
    val isToday: Boolean,
    val hasRecord: Boolean
)

package app.plan

import Xa.q_2

/**
 * One day in a week strip: whether it is today and whether it has a record.
 */
data class WeekStreak(
    val date: q_2,
    val isToday: Boolean,
    val hasRecord: Boolean
)

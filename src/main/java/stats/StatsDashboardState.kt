/*
 * Immutable snapshot of the dashboard's statistics. It covers rolling averages, today's
 * differences against plan, yesterday and averages, weigh-in counts and streaks, journey start,
 * weekly trends, and estimated durations to the end. It also holds the plan end date and a
 * maintain flag.
 */
package stats

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import app.plan.WeightPlanDifference
import weight.Weight

/**
 * isMaintain is the only non-null field, so any combination of the other stats may be absent.
 * Readers must handle each null separately. As a data class, two states are equal only when every
 * field matches.
 */
data class StatsDashboardState(
    val average7Day: StatValue?,
    val average14Day: StatValue?,
    val todayVsPlan: WeightPlanDifference?,
    val todayVsYesterday: WeightPlanDifference?,
    val todayVs7dAvg: WeightPlanDifference?,
    val todayVs14dAvg: WeightPlanDifference?,

    val avg7dVsPlan: WeightPlanDifference?,
    val avg14dVsPlan: WeightPlanDifference?,

    val weighins: Int?,
    val streak: Int?,
    val longestStreak: Int?,
    val weighins14Days: Int?,

    val weightDiffSoFar: Weight?,

    val durationSinceStart: DatePeriod?,

    val journeyStartDate: LocalDate?,
    val journeyStartWeight: Weight?,

    val trend7DayPerWeek: WeightPlanDifference?,
    val trend14DayPerWeek: WeightPlanDifference?,
    val trendAllTimePerWeek: WeightPlanDifference?,
    val weightToGo: StatValue?,

    val durationToEndEstimated7dAvg: StatValue?,
    val durationToEndEstimated14dAvg: StatValue?,
    val durationToEndEstimatedAllTimeAvg: StatValue?,

    val durationToEndEstimated7dAvgVsPlan: StatValue?,
    val durationToEndEstimated14dAvgVsPlan: StatValue?,
    val durationToEndEstimatedAllTimeVsPlan: StatValue?,

    val planEndDate: LocalDate?,

    val isMaintain: Boolean,
)

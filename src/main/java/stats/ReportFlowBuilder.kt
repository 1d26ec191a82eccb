/*
 * Builds the statistics dashboard state from the user's profile and the current date, and exposes
 * it as a shared state flow. Each time either the profile or the date ticker emits, collectReport
 * turns the profile into weight records and a plan. It then derives rolling averages, trend
 * slopes, goal differences, time-to-goal and projection values, and packs them into one
 * StatsDashboardState. A profile that yields no plan produces no update. Most derived values are
 * nullable and feed one another, so a missing record or trend turns the stats that depend on it
 * into null or NotEnoughData instead of failing.
 */
package stats

import arrow.core.raise.nullable
import core.asWeight
import core.averageOf
import core.convertTo
import core.rawWeight
import core.weightOf
import app.graphql.FetchMeQuery
import paging.DateTicker
import paging.DurationFormatter
import paging.findBest
import paging.plusDays
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import kotlinx.datetime.minus
import app.mapping.resolveAmount
import app.mapping.resolveMassUnit
import app.mapping.resolveUnit
import app.mapping.toDomainRecord
import app.mapping.toVolumeEntries
import measure.Weight
import measure.WeightUnit
import measure.ratioTo
import app.model.ChartDataRecord
import app.model.Plan
import app.model.PlanDirection
import app.plan.TrendProjector
import app.plan.WeightPlanDifference
import app.plan.WeekHelper as WeightTolerance
import app.sync.DataRepository

/**
 * Keeps no mutable state of its own. scope owns the coroutine that shares flow, repository
 * supplies the profile, and locale supplies the decimal separator and duration formatting.
 */
internal class ReportFlowBuilder(
    private val scope: CoroutineScope,
    private val repository: DataRepository,
    private val locale: DurationFormatter,
) {
    /**
     * Orders a record against date: zero for the same day, negative if the record is earlier,
     * positive if it is later. It is used as the selector passed to findBest.
     */
    private fun ChartDataRecord.compareToDate(date: LocalDate): Int =
        this.date.compareTo(date)

    /**
     * Same ordering, but against the day before date: for day d it compares with day d-1.
     */
    private fun ChartDataRecord.compareToDayBefore(date: LocalDate): Int =
        this.date.compareTo(date.plusDays(-1))

    /**
     * Returns null only when the profile has no plan; any other missing input just blanks the
     * stats that depend on it. Every value is computed for the given date, not for the latest
     * record.
     */
    private fun collectReport(me: FetchMeQuery.Me, date: LocalDate): StatsDashboardState? {
        val records = me.toVolumeEntries()
        val plan: Plan = me.toDomainRecord() ?: return null
        val userUnit: WeightUnit = me.meFields.resolveMassUnit()
        val decimalSeparator = locale.decimalSeparator.value
        val firstRecord = records.firstOrNull()
        // Records matched against date and against the day before, through findBest. Either can be
        // null, which makes every comparison below that binds it null.
        val weightRecordDate: ChartDataRecord? = records.findBest { it.compareToDate(date) }
        val weightRecordDayBefore: ChartDataRecord? = records.findBest { it.compareToDayBefore(date) }
        val targetWeight: Weight = plan.weightOn(date)
        val goalWeight = plan.goalWeight
        val targetDate = plan.endDate
        // Negative once date is past the plan's end date. It is used later to turn time-to-goal
        // into a projection relative to that end date.
        val daysRemaining = date.daysUntil(targetDate).days
        // The ranges are inclusive: date-6..date covers 7 calendar days and date-13..date covers
        // 14, so for day 20 the windows start on day 14 and day 7. Several records on one day all
        // count.
        val recordsLast7Days = records.filter { it.date in (date.plusDays(-6))..date }
        val recordsLast14Days = records.filter { it.date in (date.plusDays(-13))..date }
        // An average needs at least 3 records in its window; with 2 or fewer the stat becomes
        // NotEnoughData.
        val rollingAvg7: Weight? = recordsLast7Days.map { it.weight }
            .takeIf { it.size >= 3 }?.averageOf()
        val rollingAvg14: Weight? = recordsLast14Days.map { it.weight }
            .takeIf { it.size >= 3 }?.averageOf()
        val rollingAvg7Stat: StatValue =
            rollingAvg7?.let { StatValue.WeightStat(it, decimalSeparator) }
                ?: StatValue.NotEnoughData()
        val rollingAvg14Stat: StatValue =
            rollingAvg14?.let { StatValue.WeightStat(it, decimalSeparator) }
                ?: StatValue.NotEnoughData()
        // Arguments are the window in days and the minimum of 3 points. Int.MAX_VALUE takes every
        // record. The first value of the pair, the slope, is read as a per-day weight in the user's unit.
        val trendLine7 = TrendProjector.fitTrendLine(records, 7, 3, date)
        // Null when fitTrendLine returns null, which makes the matching trend stat NotEnoughData.
        val trendLine7Weight = trendLine7?.let { slope -> weightOf(slope.first.toFloat(), userUnit) }
        val trendLine14 = TrendProjector.fitTrendLine(records, 14, 3, date)
        val trendLine14Weight = trendLine14?.let { slope -> weightOf(slope.first.toFloat(), userUnit) }
        val trendLineAll = TrendProjector.fitTrendLine(records, Int.MAX_VALUE, 3, date)
        val trendLineAllWeight = trendLineAll?.let { slope -> weightOf(slope.first.toFloat(), userUnit) }
        val trendLine7Stat: StatValue =
            trendLine7Weight?.let { StatValue.WeightStat(it, decimalSeparator) }
                ?: StatValue.NotEnoughData()
        val trendLine14Stat: StatValue =
            trendLine14Weight?.let { StatValue.WeightStat(it, decimalSeparator) }
                ?: StatValue.NotEnoughData()
        val trendLineAllStat: StatValue =
            trendLineAllWeight?.let { StatValue.WeightStat(it, decimalSeparator) }
                ?: StatValue.NotEnoughData()
        // Goal weight minus the first record's weight, and null if either is missing. For a goal
        // of 70 and a first record of 80 this is -10.
        val personalBest: Weight? = nullable { goalWeight.bind() - firstRecord.bind().weight }
        val maintainType = plan.kind
        val difference: StatValue? = if (personalBest != null) {
            val zero = 0.asWeight()
            // LOSS counts a difference of zero or more as on track, GAIN counts zero or less, and
            // MAINTAIN counts a value that rounds to the same weight as zero. With the -10 above,
            // LOSS is not on track and shows -10, while GAIN is on track and shows Maintain.
            val isOnTrack = when (maintainType) {
                PlanDirection.LOSS -> personalBest >= zero
                PlanDirection.GAIN -> personalBest <= zero
                PlanDirection.MAINTAIN -> WeightTolerance.isSameRoundedWeight(personalBest, zero)
            }
            if (isOnTrack) {
                StatValue.Maintain(plan.isMaintaining())
            } else {
                StatValue.WeightStat(personalBest, decimalSeparator)
            }
        } else null
        // Days needed to cover the remaining difference at each trend rate.
        val timeToGoal7: Duration? = nullable { personalBest.bind().ratioTo(trendLine7Weight.bind()).days }
        val timeToGoal14: Duration? = nullable { personalBest.bind().ratioTo(trendLine14Weight.bind()).days }
        val timeToGoalAll: Duration? = nullable { personalBest.bind().ratioTo(trendLineAllWeight.bind()).days }
        val isMaintained = difference is StatValue.Maintain
        // In the Maintain state every time-to-goal stat repeats the Maintain value. Otherwise a
        // non-negative duration becomes TimeToGoal and a negative one becomes WrongDirection,
        // whose flag is true when the slope is zero or falling.
        val timeToGoal7Stat: StatValue? = (if (isMaintained) difference else null)
            ?: timeToGoal7?.let {
                if (it >= Duration.ZERO) StatValue.TimeToGoal(it, locale)
                else StatValue.WrongDirection((trendLine7Weight ?: rawWeight(0)) <= 0.asWeight())
            }
        val timeToGoal14Stat: StatValue? = (if (isMaintained) difference else null)
            ?: timeToGoal14?.let {
                if (it >= Duration.ZERO) StatValue.TimeToGoal(it, locale)
                else StatValue.WrongDirection((trendLine14Weight ?: rawWeight(0)) <= 0.asWeight())
            }
        val timeToGoalAllStat: StatValue? = (if (isMaintained) difference else null)
            ?: timeToGoalAll?.let {
                if (it >= Duration.ZERO) StatValue.TimeToGoal(it, locale)
                else StatValue.WrongDirection((trendLineAllWeight ?: rawWeight(0)) <= 0.asWeight())
            }
        // Projected finish compared with the plan's end date.
        val projection7: StatValue? = (if (isMaintained) difference else null)
            ?: trendLine7Stat.takeIf { it is StatValue.NotEnoughData || it is StatValue.WrongDirection }
            ?: (timeToGoal7Stat as? StatValue.WrongDirection)
            ?: timeToGoal7?.let { StatValue.TimeToGoal(it - daysRemaining, locale) }
        val projection14: StatValue? = (if (isMaintained) difference else null)
            ?: trendLine14Stat.takeIf { it is StatValue.NotEnoughData || it is StatValue.WrongDirection }
            ?: (timeToGoal14Stat as? StatValue.WrongDirection)
            ?: timeToGoal14?.let { StatValue.TimeToGoal(it - daysRemaining, locale) }
        val projectionAll: StatValue? = (if (isMaintained) difference else null)
            ?: trendLineAllStat.takeIf { it is StatValue.NotEnoughData || it is StatValue.WrongDirection }
            ?: (timeToGoalAllStat as? StatValue.WrongDirection)
            ?: timeToGoalAll?.let { StatValue.TimeToGoal(it - daysRemaining, locale) }
        // Compares today's record with the plan's weight for date. Like every fromWeights call
        // below, it is null when any bound input is missing, and each call also passes the start
        // amount from the profile unbound.
        val trendEndpoints = nullable {
            WeightPlanDifference.Companion.fromWeights(
                plan,
                me.meFields.resolveAmount(),
                weightRecordDate.bind().weight,
                targetWeight,
            )
        }
        // Compares today's record with the record of the day before.
        val dayOverDay = nullable {
            WeightPlanDifference.Companion.fromWeights(
                plan,
                me.meFields.resolveAmount(),
                weightRecordDate.bind().weight,
                weightRecordDayBefore.bind().weight,
            )
        }
        // Compares today's record with the 7- and 14-day averages, then each average with the
        // plan's weight for date. Each of these needs an average built from at least 3 points.
        val todayVsRolling7 = nullable {
            WeightPlanDifference.Companion.fromWeights(
                plan,
                me.meFields.resolveAmount(),
                weightRecordDate.bind().weight,
                rollingAvg7.bind(),
            )
        }
        val todayVsRolling14 = nullable {
            WeightPlanDifference.Companion.fromWeights(
                plan,
                me.meFields.resolveAmount(),
                weightRecordDate.bind().weight,
                rollingAvg14.bind(),
            )
        }
        val rolling7VsTarget = nullable {
            WeightPlanDifference.Companion.fromWeights(
                plan,
                me.meFields.resolveAmount(),
                rollingAvg7.bind(),
                targetWeight,
            )
        }
        val rolling14VsTarget = nullable {
            WeightPlanDifference.Companion.fromWeights(
                plan,
                me.meFields.resolveAmount(),
                rollingAvg14.bind(),
                targetWeight,
            )
        }
        // The per-day slope in the user's unit times 7 gives a weekly rate, so -0.1 per day
        // becomes -0.7 per week.
        val weeklyRate7 = nullable {
            WeightPlanDifference.Companion.fromDiff(
                plan,
                me.meFields.resolveAmount(),
                trendLine7Weight.bind().convertTo(userUnit).times(7),
            )
        }
        val weeklyRate14 = nullable {
            WeightPlanDifference.Companion.fromDiff(
                plan,
                me.meFields.resolveAmount(),
                trendLine14Weight.bind().convertTo(userUnit).times(7),
            )
        }
        val weeklyRateAll = nullable {
            WeightPlanDifference.Companion.fromDiff(
                plan,
                me.meFields.resolveAmount(),
                trendLineAllWeight.bind().convertTo(userUnit).times(7),
            )
        }
        val weightEntries = records.size
        val daysCommitted = me.meFields.currentStreak
        val daysTracked = me.meFields.longestStreak
        val weightEntriesLast14Days = recordsLast14Days.size
        // First record minus the start amount: a first record of 80 and a start of 82 give -2. It
        // is null if either is missing.
        val changeSinceStart: Weight? = nullable {
            firstRecord.bind().weight - me.meFields.resolveAmount().bind()
        }
        // Calendar period from the commit date to date, via LocalDate subtraction; null when there
        // is no commit date.
        val timeSinceStart = nullable { date - me.meFields.resolveUnit().bind() }
        val commitDate = me.meFields.resolveUnit()
        val calculatedStartWeight = me.meFields.resolveAmount()
        val isMaintainMode = plan.isMaintaining()
        // The arguments are positional and many share a type, so their order must match the
        // StatsDashboardState constructor exactly. A swap would still compile but show the wrong
        // stat.
        return StatsDashboardState(
            rollingAvg7Stat,
            rollingAvg14Stat,
            trendEndpoints,
            dayOverDay,
            todayVsRolling7,
            todayVsRolling14,
            rolling7VsTarget,
            rolling14VsTarget,
            weightEntries,
            daysCommitted,
            daysTracked,
            weightEntriesLast14Days,
            changeSinceStart,
            timeSinceStart,
            commitDate,
            calculatedStartWeight,
            weeklyRate7,
            weeklyRate14,
            weeklyRateAll,
            difference,
            timeToGoal7Stat,
            timeToGoal14Stat,
            timeToGoalAllStat,
            projection7,
            projection14,
            projectionAll,
            targetDate,
            isMaintainMode,
        )
    }

    /**
     * combine waits until both the non-null profile and the date ticker have emitted once, then
     * recomputes on every emission of either. Null reports are dropped, so the state keeps its
     * previous report and stays null only until the first plan arrives. WhileSubscribed() stops
     * collecting as soon as the last subscriber leaves and restarts on the next subscription.
     */
    val flow: StateFlow<StatsDashboardState?> = combine(
        repository.observeMe().filterNotNull(),
        DateTicker.ticks,
    ) { me, date ->
        collectReport(me, date)
    }.filterNotNull().stateIn(
        scope        = scope,
        started      = SharingStarted.WhileSubscribed(),
        initialValue = null,
    )
}

package app.plan

import app.core.weightOf
import app.timeline.BasicChartable
import app.timeline.Chartable
import app.timeline.PlottableLocalDate
import app.timeline.PlottableMeasurement
import app.timeline.TimelineUtils
import app.core.Weight
import app.core.WeightUnit
import kotlinx.datetime.LocalDate
import paging.RegressionMath
import paging.plusDays
import paging.today

object TrendProjector {
    /**
     * Fits a trend line using simple linear regression on recent records.
     *
     * @param records The historical weight records
     * @param windowDays Number of days to consider for fitting (defaults to 7 days)
     * @param minCount Minimum number of records needed to fit a line (defaults to 3)
     * @param today Reference date for filtering (defaults to today)
     * @return Pair(slope, intercept), or null if insufficient data
     */
    fun fitTrendLine(
        records: List<Chartable>,
        windowDays: Int = 7,
        minCount: Int = 3,
        today: LocalDate = LocalDate.today
    ): Pair<Float, Float>? {
        val recentRecords = filterRecentRecords(records, today, windowDays, minCount)
        if (recentRecords.isEmpty()) return null

        // Values pass through Float, so the fit sees single-precision inputs.
        val dataPoints = recentRecords.map { r ->
            r.x.toFloat().toDouble() to r.y.toFloat().toDouble()
        }

        val fit = RegressionMath.fitLine(dataPoints)
        return fit.slope.toFloat() to fit.intercept.toFloat()
    }

    /**
     * Builds a projection of the trend line across the given date range.
     *
     * @param records The historical weight records
     * @param today Reference date for filtering (defaults to today)
     * @param lineRange The date range of the target line
     * @param windowDays Number of days to consider for fitting (defaults to 7 days)
     * @param minCount Minimum number of records needed to fit a line (defaults to 3)
     * @return List of BasicChartable representing the projected trend line
     */
    fun buildProjection(
        records: List<Chartable>,
        today: LocalDate = LocalDate.today,
        lineRange: ClosedRange<LocalDate>,
        windowDays: Int = 7,
        minCount: Int = 3
    ): List<BasicChartable> {
        // The output unit comes from the first record, or kilograms when there is none.
        val weightUnit = (records.firstOrNull()?.y?.value as? Weight)?.unit ?: WeightUnit.kilograms
        val fitTrendLine = fitTrendLine(records, windowDays, minCount, today) ?: return emptyList()
        val (slope, intercept) = fitTrendLine
        val start = lineRange.start
        // The first point evaluates the line at the start date. Each later point adds the slope
        // times the x gap between consecutive dates.
        return generateSequence(
            start to (intercept + PlottableLocalDate.dateToFloat(TimelineUtils.normalizeDate(start)) * slope)
        ) { shiftPoint(slope, it) }
            .takeWhile { isInRange(lineRange, it) }
            .map { toPlotEntry(weightUnit, it) }
            .toList()
    }

    private fun shiftPoint(
        slope: Float,
        it: Pair<LocalDate, Float>,
    ): Pair<LocalDate, Float> {
        val nextDate = it.first.plusDays(1)
        val nextWeight = it.second + slope * (
                PlottableLocalDate.dateToFloat(TimelineUtils.normalizeDate(nextDate)) -
                PlottableLocalDate.dateToFloat(TimelineUtils.normalizeDate(it.first))
        )
        return nextDate to nextWeight
    }

    /**
     * Only the end is checked because the sequence begins at the range start. A start after the
     * end yields no points.
     */
    private fun isInRange(lineRange: ClosedRange<LocalDate>, it: Pair<LocalDate, Float>) =
        it.first <= lineRange.endInclusive

    private fun toPlotEntry(
        weightUnit: WeightUnit,
        it: Pair<LocalDate, Float>
    ) = BasicChartable(
        x = PlottableLocalDate.of(TimelineUtils.normalizeDate(it.first)),
        y = PlottableMeasurement.of(TimelineUtils.normalizeWeight(weightOf(it.second, weightUnit)))
    )

    fun filterRecentRecords(
        records: List<Chartable>,
        today: LocalDate = LocalDate.today,
        windowDays: Int = 7,
        minCount: Int = 3
    ): List<Chartable> {
        val windowStart = when (windowDays) {
            // Int.MAX_VALUE means no window limit. The start becomes epoch day 0, and records on
            // that day itself stay excluded.
            Int.MAX_VALUE -> LocalDate.fromEpochDays(0)
            else -> today.plusDays(-windowDays)
        }

        // The window is (today − windowDays, today], so with 7 it covers the last seven days
        // including today. Records dated after today are dropped.
        val inWindow = records.filter { r -> r.x.toDate() <= today && r.x.toDate() > windowStart }
        // Too few records yields an empty list, which fitTrendLine reports as null.
        if (inWindow.size < minCount) return emptyList()
        return inWindow
    }
}

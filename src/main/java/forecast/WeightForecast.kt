package forecast

import app.plan.TrendProjector
import app.timeline.BasicChartable
import app.timeline.Chartable
import kotlinx.datetime.LocalDate

/** The weight forecast: the trend line of recent records projected across a date range. */
object WeightForecast {
    /** The trend of the last [windowDays] days up to [today] projected across [range] (see [TrendProjector.buildProjection]). */
    fun forecast(
        records: List<Chartable>,
        today: LocalDate,
        range: ClosedRange<LocalDate>,
        windowDays: Int,
    ): List<BasicChartable> = TrendProjector.buildProjection(records, today, range, windowDays)
}

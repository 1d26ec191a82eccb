package app.home.chart

/**
 * The options of the weight chart as the options sheet shows them: the trend line window (null
 * for none, Int.MAX_VALUE from the journey start), how recent and long-term weigh-ins are grouped
 * in days, and the three switches.
 */
data class ChartOptionsState(
    val trendDays: Int? = null,
    val recentDays: Int = 1,
    val longTermDays: Int = 1,
    val timeFromJourneyStart: Boolean = false,
    val changeFromStart: Boolean = false,
    val showDataBeforeStart: Boolean = false,
)

package app.home.chart

import kotlinx.serialization.Serializable

/**
 * The weight chart's options the user picked, kept in the preferences: the trend line window and
 * the rest of what the options sheet ([ChartOptionsState]) edits. Missing fields decode as their
 * defaults.
 */
@Serializable
data class WeightChartOptions(
    val trendline: Int? = null,
    val recentDays: Int = 1,
    val longTermDays: Int = 1,
    val timeFromJourneyStart: Boolean = false,
    val changeFromStart: Boolean = false,
    val showDataBeforeStart: Boolean = false,
)

/** These options as the options sheet shows them. */
fun WeightChartOptions.toOptionsState(): ChartOptionsState = ChartOptionsState(
    trendDays = trendline,
    recentDays = recentDays,
    longTermDays = longTermDays,
    timeFromJourneyStart = timeFromJourneyStart,
    changeFromStart = changeFromStart,
    showDataBeforeStart = showDataBeforeStart,
)

/** The sheet's state as the options kept in the preferences. */
fun ChartOptionsState.toChartOptions(): WeightChartOptions = WeightChartOptions(
    trendline = trendDays,
    recentDays = recentDays,
    longTermDays = longTermDays,
    timeFromJourneyStart = timeFromJourneyStart,
    changeFromStart = changeFromStart,
    showDataBeforeStart = showDataBeforeStart,
)

package app.home.chart

import kotlinx.serialization.Serializable

/** The weight chart's options the user picked, kept in the preferences. */
@Serializable
data class WeightChartOptions(
    val trendline: Int? = null,
)

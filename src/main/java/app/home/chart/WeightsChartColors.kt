package app.home.chart

import androidx.compose.ui.graphics.Color

/**
 * The colours the weights chart draws with: the target line ([target], the lighter [targetMuted]
 * and the area [targetFill]), the record line ([line], [lineWithPoints] when dots are shown, and
 * the area [primary]), the [trend] and [forecast] lines and the [surface] behind point dots.
 */
data class WeightsChartColors(
    val target: Color,
    val targetMuted: Color,
    val targetFill: Color,
    val surface: Color,
    val line: Color,
    val lineWithPoints: Color,
    val primary: Color,
    val trend: Color,
    val forecast: Color,
) {
    companion object {
        /** The colours of [WeightsChartTheme.defaultTheme]. */
        fun defaults(theme: WeightsChartTheme = WeightsChartTheme.defaultTheme) = WeightsChartColors(
            target = theme.targetColor,
            targetMuted = theme.targetColorLighter,
            targetFill = theme.targetAreaColor,
            surface = theme.outline,
            line = theme.recordColor,
            lineWithPoints = theme.recordColorLighter,
            primary = theme.recordAreaColor,
            trend = theme.trendColor,
            forecast = theme.recordSecondaryColor,
        )
    }
}

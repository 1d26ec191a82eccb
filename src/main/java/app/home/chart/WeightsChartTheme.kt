/*
 * Bundles the colors and target circle size that the weights chart draws with, and offers two
 * preset themes built from palette colors and fixed literals.
 */
package app.home.chart

import app.ui.ColorPalette
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color

data class WeightsChartTheme(
    val recordColor: Color,
    val recordColorLighter: Color,
    val recordAreaColor: Color,
    val recordSecondaryColor: Color,
    val targetColor: Color,
    val targetColorLighter: Color,
    val targetAreaColor: Color,
    val trendColor: Color,
    val targetCircleSize: Dp,
    val outline: Color
) {
    companion object {
        /**
         * targetCircleSize is 19 dp and outline is white. The other fields mix palette entries
         * with literal colors.
         */
        val defaultTheme = WeightsChartTheme(
            recordColor = ColorPalette.info,
            recordColorLighter = Color(0xFF66BFFF),
            recordAreaColor = Color(0xFFE4F4FF),
            recordSecondaryColor = ColorPalette.neutral,
            targetColor = ColorPalette.shadow,
            targetColorLighter = Color(0xFF75F0C4),
            targetAreaColor = Color(0xFFE4FBF3),
            trendColor = Color(0xFF0094FF),
            targetCircleSize = Dp(19f),
            outline = Color.White
        )
        /**
         * Because it is built with copy, it keeps defaultTheme's recordSecondaryColor, trendColor,
         * targetCircleSize and outline. It replaces only the six record and target colors.
         */
        val alternateTheme = defaultTheme.copy(
            recordColor = Color(0xFF21A2FF),
            recordColorLighter = Color(0xFF007FDB),
            recordAreaColor = Color(0xCC0068B2),
            targetColor = ColorPalette.muted,
            targetColorLighter = Color(0xFF15B77D),
            targetAreaColor = Color(0xCC12A06D),
        )
    }
}

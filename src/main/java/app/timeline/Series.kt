package app.timeline

import paging.mapBounds
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawStyle
import content.ComposableContent

/**
 * A series of data points to be plotted.
 *
 * @param originalData the data points to be plotted
 * @param color the color of the line
 * @param brush the brush to use for the line
 * @param rangeColor the color of the range band
 * @param drawStyle the style of the line
 * @param rangeDrawStyle the style of the range band
 * @param lineInterpolation the interpolation method to use for the line
 * @param splitLine the y value at which the line is split
 * @param isAbovePointAnnotations whether the line should be drawn above the point annotations
 * @param pointAnnotation builds the annotation for a point
 *
 */
data class Series(
    val originalData: List<Chartable>,

    val color: Color,
    val brush: Brush? = null,
    val rangeColor: Color = color,
    val drawStyle: DrawStyle,
    val rangeDrawStyle: DrawStyle = drawStyle,

    val lineInterpolation: LineInterpolation = LineInterpolation.LINEAR,
    val splitLine: Float? = null,
    val isAbovePointAnnotations: Boolean = false, // Draw the line above the point annotations
    val pointAnnotation: ComposableContent? = null, // callback to build annotation for point's value
) {
    /**
     * Computed once when the series is built, with one point per entry in originalData in the same
     * order. It is not a constructor property, so equals and hashCode ignore it, while copy
     * recomputes it from the new originalData.
     */
    val dataPoints = originalData.map {
        // A null yRange stays null. Float keeps about seven significant digits, so large x or y
        // values lose precision.
        SeriesDataPoint(
            x = it.x.toFloat(),
            y = it.y.toFloat(),
            range = it.yRange?.mapBounds { it.toFloat() },
        )
    }
}

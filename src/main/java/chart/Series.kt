package chart

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import app.timeline.Chartable
import app.timeline.LineInterpolation

/**
 * One line of a [LineChart].
 *
 * With a [androidx.compose.ui.graphics.drawscope.Stroke] style the points are joined by a line; with
 * [Fill] the area between the line and the bottom of the plot is filled. [smoothing] rounds the
 * corners of a stroked line by that many pixels. [pointColor] draws a dot on every point, and
 * [drawPoint] is called for every point with its value (x, y in chart units) and its pixel position.
 * [isProjection] marks forecast lines, which callers draw after the others.
 */
class Series(
    val data: List<Chartable>,
    val color: Color,
    val pointColor: Color? = null,
    val style: DrawStyle = Fill,
    val interpolation: LineInterpolation = LineInterpolation.LINEAR,
    val smoothing: Float = 0f,
    val isProjection: Boolean = false,
    val drawPoint: (DrawScope.(value: Offset, position: Offset) -> Unit)? = null,
)

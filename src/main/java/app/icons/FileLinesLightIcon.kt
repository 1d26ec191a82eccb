/*
 * Builds a 384 by 512 page icon on the first read of AppIcons.FileLinesLight and caches it in a
 * file-level field. The outer page outline is counterclockwise with a cut top-right corner. An
 * inner outline traced clockwise hollows it into a 32-unit border, and a clockwise triangle
 * hollows the folded corner. Three rounded bars fill in the hollow as text lines.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.iconset.AppIcons

private var cachedIcon: ImageVector? = null

public val AppIcons.FileLinesLight: ImageVector get() {
    val existing = cachedIcon
    if (existing != null) return existing

    val icon = ImageVector.Builder(
        name = "FileLinesLight",
        defaultWidth = 384.dp,
        defaultHeight = 512.dp,
        viewportWidth = 384f,
        viewportHeight = 512f
    ).apply {
        val fillBrush = SolidColor(Color.Black)

        addPath(
            pathData = PathData {
                // Inner hole, clockwise. It runs from x 320 to 64 along the bottom, up the left
                // side, then along the top to x 192. There it drops 112 and curves right to
                // (352,192), going around the folded-corner notch.
                moveTo(320f, 480f)
                lineTo(64f, 480f)
                curveToRelative(-17.7f, 0f, -32f, -14.3f, -32f, -32f)
                lineTo(32f, 64f)
                curveToRelative(0f, -17.7f, 14.3f, -32f, 32f, -32f)
                lineToRelative(128f, 0f)
                lineToRelative(0f, 112f)
                curveToRelative(0f, 26.5f, 21.5f, 48f, 48f, 48f)
                lineToRelative(112f, 0f)
                lineToRelative(0f, 256f)
                curveToRelative(0f, 17.7f, -14.3f, 32f, -32f, 32f)
                close()
                // Fold triangle near (224,32.5), (347.3,152.6) and (240,160). It lies in the notch
                // the inner hole goes around, and its clockwise turn cancels the outer winding
                // there. That leaves a band 32 wide around it: 192 to 224 across and 160 to 192
                // down.
                moveTo(240f, 160f)
                curveToRelative(-8.8f, 0f, -16f, -7.2f, -16f, -16f)
                lineToRelative(0f, -111.5f)
                curveToRelative(2.8f, 0.7f, 5.4f, 2.1f, 7.4f, 4.2f)
                lineTo(347.3f, 152.6f)
                curveToRelative(2.1f, 2.1f, 3.5f, 4.6f, 4.2f, 7.4f)
                lineTo(240f, 160f)
                close()
                // Outer outline with radius-64 corners, except the top right, which is cut by a
                // diagonal from (369.9,130) to (254.1,14.1).
                moveTo(64f, 0f)
                curveTo(28.7f, 0f, 0f, 28.7f, 0f, 64f)
                lineTo(0f, 448f)
                curveToRelative(0f, 35.3f, 28.7f, 64f, 64f, 64f)
                lineToRelative(256f, 0f)
                curveToRelative(35.3f, 0f, 64f, -28.7f, 64f, -64f)
                lineToRelative(0f, -284.1f)
                curveToRelative(0f, -12.7f, -5.1f, -24.9f, -14.1f, -33.9f)
                lineTo(254.1f, 14.1f)
                curveToRelative(-9f, -9f, -21.2f, -14.1f, -33.9f, -14.1f)
                lineTo(64f, 0f)
                close()
                // After close() the current point is back at the subpath start (64,0), so this
                // relative move lands on (112,256). Each bar spans x 96 to 288 and is 32 tall with
                // rounded ends.
                moveToRelative(48f, 256f)
                curveToRelative(-8.8f, 0f, -16f, 7.2f, -16f, 16f)
                reflectiveCurveToRelative(7.2f, 16f, 16f, 16f)
                lineToRelative(160f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-160f, 0f)
                close()
                // close() returned to (112,256), so this bar starts at (112,320) and the next at
                // (112,384).
                moveToRelative(0f, 64f)
                curveToRelative(-8.8f, 0f, -16f, 7.2f, -16f, 16f)
                reflectiveCurveToRelative(7.2f, 16f, 16f, 16f)
                lineToRelative(160f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-160f, 0f)
                close()
                moveToRelative(0f, 64f)
                curveToRelative(-8.8f, 0f, -16f, 7.2f, -16f, 16f)
                reflectiveCurveToRelative(7.2f, 16f, 16f, 16f)
                lineToRelative(160f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-160f, 0f)
                close()
            },

            fill = fillBrush,
            fillAlpha = 1f,

            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero
        )
    }.build()

    cachedIcon = icon
    return icon
}

/*
 * Builds a black pen-over-square icon on a 512 by 512 viewport the first time penToSquareLight is
 * read, caching it in the file-private variable so later reads return the same ImageVector. One
 * filled path carries four contours: two holes, the pen outline around them, and an open-cornered
 * square frame. Both holes wind opposite to the pen outline, so the default non-zero rule keeps
 * them unfilled.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.iconpack.AppIcons

val AppIcons.penToSquareLight: ImageVector
    get() {
        // Returns the stored vector without rebuilding when one exists.
        if (cachedVector != null) return cachedVector!!
        cachedVector = ImageVector.Builder(
            name = "PenToSquareLight",
            defaultWidth = 512.dp,
            defaultHeight = 512.dp,
            viewportWidth = 512f,
            viewportHeight = 512f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // Hole in the pen's end; its edge from (382.6, 72) to (440, 129.4) is offset 22.6
                // units on each axis from the next hole's edge, leaving a filled divider about 32
                // units wide.
                moveTo(454.6f, 45.3f)
                lineToRelative(12.1f, 12.1f)
                curveToRelative(12.5f, 12.5f, 12.5f, 32.8f, 0.0f, 45.3f)
                lineTo(440.0f, 129.4f)
                lineTo(382.6f, 72.0f)
                lineToRelative(26.7f, -26.7f)
                curveToRelative(12.5f, -12.5f, 32.8f, -12.5f, 45.3f, 0.0f)
                close()
                // Hole for the pen body; it narrows to a tip at (165.4, 346.7), reached by the
                // step of 65.6 left and 15.1 down.
                moveTo(189.0f, 265.6f)
                lineToRelative(171.0f, -171.0f)
                lineTo(417.4f, 152.0f)
                lineToRelative(-171.0f, 171.0f)
                curveToRelative(-4.2f, 4.2f, -9.6f, 7.2f, -15.4f, 8.6f)
                lineToRelative(-65.6f, 15.1f)
                lineTo(180.5f, 281.0f)
                curveToRelative(1.3f, -5.8f, 4.3f, -11.2f, 8.6f, -15.4f)
                close()
                // Outer pen outline that encloses both holes.
                moveTo(386.7f, 22.6f)
                lineTo(166.4f, 243.0f)
                curveToRelative(-8.5f, 8.5f, -14.4f, 19.2f, -17.1f, 30.9f)
                lineToRelative(-20.9f, 90.6f)
                curveToRelative(-1.2f, 5.4f, 0.4f, 11.0f, 4.3f, 14.9f)
                reflectiveCurveToRelative(9.5f, 5.5f, 14.9f, 4.3f)
                lineToRelative(90.6f, -20.9f)
                curveToRelative(11.7f, -2.7f, 22.4f, -8.6f, 30.9f, -17.1f)
                lineTo(489.4f, 125.3f)
                curveToRelative(25.0f, -25.0f, 25.0f, -65.5f, 0.0f, -90.5f)
                lineTo(477.3f, 22.6f)
                curveToRelative(-25.0f, -25.0f, -65.5f, -25.0f, -90.5f, 0.0f)
                close()
                // Square frame 32 units thick, with corners rounded over 80 units outside and 48
                // inside; its top edge stops in a rounded end at x 224 and its right edge in one
                // at y 288, leaving the top-right corner open.
                moveTo(80.0f, 64.0f)
                curveTo(35.8f, 64.0f, 0.0f, 99.8f, 0.0f, 144.0f)
                lineTo(0.0f, 432.0f)
                curveToRelative(0.0f, 44.2f, 35.8f, 80.0f, 80.0f, 80.0f)
                lineToRelative(288.0f, 0.0f)
                curveToRelative(44.2f, 0.0f, 80.0f, -35.8f, 80.0f, -80.0f)
                lineToRelative(0.0f, -128.0f)
                curveToRelative(0.0f, -8.8f, -7.2f, -16.0f, -16.0f, -16.0f)
                reflectiveCurveToRelative(-16.0f, 7.2f, -16.0f, 16.0f)
                lineToRelative(0.0f, 128.0f)
                curveToRelative(0.0f, 26.5f, -21.5f, 48.0f, -48.0f, 48.0f)
                lineTo(80.0f, 480.0f)
                curveToRelative(-26.5f, 0.0f, -48.0f, -21.5f, -48.0f, -48.0f)
                lineToRelative(0.0f, -288.0f)
                curveToRelative(0.0f, -26.5f, 21.5f, -48.0f, 48.0f, -48.0f)
                lineToRelative(128.0f, 0.0f)
                curveToRelative(8.8f, 0.0f, 16.0f, -7.2f, 16.0f, -16.0f)
                reflectiveCurveToRelative(-7.2f, -16.0f, -16.0f, -16.0f)
                lineTo(80.0f, 64.0f)
                close()
            }
        }.build()
        return cachedVector!!
    }

/**
 * One cache per file; this one holds only the pen-to-square vector.
 */
private var cachedVector: ImageVector? = null

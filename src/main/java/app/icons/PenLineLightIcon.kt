/*
 * Builds a black pen-and-line icon on a 576 by 512 viewport on the first read of penLineLight,
 * caches it in this file's private variable and returns the cached ImageVector afterwards. The
 * first two contours wind opposite to the pen outline that follows them, so non-zero filling
 * leaves them empty whatever their order, and the last contour is a separate solid bar under the
 * pen.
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

val AppIcons.penLineLight: ImageVector
    get() {
        // Skips rebuilding whenever an earlier read has already filled the cache.
        if (cachedVector != null) return cachedVector!!
        cachedVector = ImageVector.Builder(
            name = "PenLineLight",
            defaultWidth = 576.dp,
            defaultHeight = 512.dp,
            viewportWidth = 576f,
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
                // Hole inside the pen's top end, closed off along the edge from (341, 94.4) to
                // (417.6, 171).
                moveTo(429.8f, 39.6f)
                curveToRelative(-9.4f, -9.4f, -24.6f, -9.4f, -33.9f, 0.0f)
                lineTo(341.0f, 94.4f)
                lineTo(417.6f, 171.0f)
                lineToRelative(54.8f, -54.8f)
                curveToRelative(9.4f, -9.4f, 9.4f, -24.6f, 0.0f, -33.9f)
                lineTo(429.8f, 39.6f)
                close()
                // Hole for the pen's body; its edge from (395, 193.6) to (318.4, 117) runs
                // parallel to the previous hole's edge, offset 22.6 units on each axis, leaving a
                // filled band about 32 units wide between them.
                moveTo(83.1f, 352.4f)
                curveToRelative(-7.6f, 7.6f, -13.1f, 16.9f, -16.1f, 27.2f)
                lineTo(39.6f, 472.4f)
                lineToRelative(92.8f, -27.3f)
                curveToRelative(10.3f, -3.0f, 19.6f, -8.6f, 27.2f, -16.1f)
                lineTo(395.0f, 193.6f)
                lineTo(318.4f, 117.0f)
                lineTo(83.1f, 352.4f)
                close()
                // Outer pen outline with rounded ends; both holes above sit inside it.
                moveTo(373.2f, 17.0f)
                curveToRelative(21.9f, -21.9f, 57.3f, -21.9f, 79.2f, 0.0f)
                lineTo(495.0f, 59.6f)
                curveToRelative(21.9f, 21.9f, 21.9f, 57.3f, 0.0f, 79.2f)
                lineTo(182.3f, 451.6f)
                curveToRelative(-11.4f, 11.4f, -25.4f, 19.7f, -40.8f, 24.2f)
                lineToRelative(-121.0f, 35.6f)
                curveToRelative(-5.6f, 1.7f, -11.7f, 0.1f, -15.8f, -4.0f)
                reflectiveCurveToRelative(-5.7f, -10.2f, -4.0f, -15.8f)
                lineToRelative(35.6f, -121.0f)
                curveToRelative(4.5f, -15.4f, 12.9f, -29.4f, 24.2f, -40.8f)
                lineTo(373.2f, 17.0f)
                close()
                // Solid bar from x 240 to 560 and y 480 to 512, 320 long and 32 tall, with ends
                // rounded to a radius of 16.
                moveTo(240.0f, 480.0f)
                lineToRelative(320.0f, 0.0f)
                curveToRelative(8.8f, 0.0f, 16.0f, 7.2f, 16.0f, 16.0f)
                reflectiveCurveToRelative(-7.2f, 16.0f, -16.0f, 16.0f)
                lineToRelative(-320.0f, 0.0f)
                curveToRelative(-8.8f, 0.0f, -16.0f, -7.2f, -16.0f, -16.0f)
                reflectiveCurveToRelative(7.2f, -16.0f, 16.0f, -16.0f)
                close()
            }
        }.build()
        return cachedVector!!
    }

/**
 * File-private cache, separate from the same-named ones in the other icon files.
 */
private var cachedVector: ImageVector? = null

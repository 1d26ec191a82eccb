/*
 * Builds a black paper-plane outline on a 512 by 512 viewport the first time paperPlaneLight is
 * read, stores it in the file-private cache and returns that same ImageVector on every later read.
 * The one path holds four closed contours: the first is the filled silhouette, and the other three
 * wind the opposite way, so the default non-zero fill leaves them as holes.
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

val AppIcons.paperPlaneLight: ImageVector
    get() {
        // Once built, the vector is reused; the builder below runs only while the cache is null.
        if (cachedVector != null) return cachedVector!!
        cachedVector = ImageVector.Builder(
            name = "PaperPlaneLight",
            defaultWidth = 512.dp,
            defaultHeight = 512.dp,
            viewportWidth = 512f,
            viewportHeight = 512f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter settings draw nothing; only
            // the fill shows.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // Outer silhouette, starting near the top-right corner at (511.6, 36.9) and
                // closing back there.
                moveTo(511.6f, 36.9f)
                curveToRelative(1.9f, -12.1f, -3.4f, -24.3f, -13.5f, -31.2f)
                reflectiveCurveToRelative(-23.3f, -7.5f, -34.0f, -1.4f)
                lineToRelative(-448.0f, 256.0f)
                curveTo(5.5f, 266.3f, -0.7f, 277.8f, 0.1f, 290.0f)
                reflectiveCurveToRelative(8.4f, 22.9f, 19.6f, 27.6f)
                lineTo(160.0f, 376.0f)
                lineToRelative(0.0f, 93.0f)
                curveToRelative(0.0f, 23.8f, 19.3f, 43.0f, 43.0f, 43.0f)
                curveToRelative(13.1f, 0.0f, 25.4f, -5.9f, 33.6f, -16.1f)
                lineToRelative(52.8f, -66.0f)
                lineToRelative(0.1f, 0.0f)
                lineToRelative(114.2f, 47.6f)
                curveToRelative(9.1f, 3.8f, 19.4f, 3.2f, 28.0f, -1.6f)
                reflectiveCurveToRelative(14.5f, -13.3f, 16.0f, -23.0f)
                lineToRelative(64.0f, -416.0f)
                close()
                // First hole: left 47 and down 58.8, round a corner ending at (192, 469), straight
                // up to (192, 389.3), then back to the start.
                moveTo(258.6f, 417.1f)
                lineToRelative(-47.0f, 58.8f)
                curveToRelative(-2.1f, 2.6f, -5.3f, 4.1f, -8.6f, 4.1f)
                curveToRelative(-6.1f, 0.0f, -11.0f, -4.9f, -11.0f, -11.0f)
                lineToRelative(0.0f, -79.7f)
                lineToRelative(66.6f, 27.8f)
                close()
                moveTo(301.7f, 400.4f)
                lineToRelative(-96.6f, -40.3f)
                lineTo(474.1f, 70.5f)
                lineTo(416.0f, 448.0f)
                lineTo(301.8f, 400.4f)
                close()
                moveTo(450.5f, 48.8f)
                lineTo(173.6f, 347.0f)
                lineTo(32.0f, 288.0f)
                lineTo(450.5f, 48.8f)
                close()
            }
        }.build()
        return cachedVector!!
    }

/**
 * Private to this file, so each icon file keeps its own cache despite the shared name; nothing
 * here resets it to null.
 */
private var cachedVector: ImageVector? = null

/*
 * Builds a framed picture glyph as a Compose ImageVector on first read and keeps it in the
 * file-private icon field for every later read. A single black path holds all outlines. Under the
 * NonZero rule the three inner outlines, wound opposite to the outer frame, become holes. What
 * stays filled is the frame, the strips between the holes and a ring.
 */
package app.icons

import app.iconpack.AppIcons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val AppIcons.ImageLight: ImageVector
    get() {
        // Construction runs only once. The !! is needed because a mutable top-level property
        // cannot be smart-cast after the null check.
        if (icon != null) {
            return icon!!
        }

        icon = Builder(
            name = "ImageLight",
            defaultWidth = 512.dp,
            defaultHeight = 512.dp,
            viewportWidth = 512f,
            viewportHeight = 512f
        ).apply {

            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // Top cutout inside x 32..480, y 64..448 with 32-unit corners. Its lower edge
                // climbs over the two peaks, e.g. 67.7 right and up from (32, 329.4) to (99.7,
                // 261.7).
                moveTo(64f, 64f)
                curveTo(46.3f, 64f, 32f, 78.3f, 32f, 96f)
                lineToRelative(0f, 233.4f)
                lineToRelative(67.7f, -67.7f)
                curveToRelative(15.6f,-15.6f, 40.9f,-15.6f, 56.6f,0f)
                lineTo(224f, 329.4f)
                lineTo(355.7f, 197.7f)
                curveToRelative(15.6f,-15.6f, 40.9f,-15.6f, 56.6f,0f)
                lineTo(480f, 265.4f)
                lineTo(480f, 96f)
                curveToRelative(0f,-17.7f, -14.3f,-32f, -32f,-32f)
                lineTo(64f, 64f)
                close()
                moveTo(32f, 374.6f)
                lineTo(32f, 416f)
                curveToRelative(0f,17.7f,14.3f,32f,32f,32f)
                lineToRelative(41.4f,0f)
                lineToRelative(96f,-96f)
                lineToRelative(-67.7f,-67.7f)
                curveToRelative(-3.1f,-3.1f, -8.2f,-3.1f, -11.3f,0f)
                lineTo(32f, 374.6f)
                close()
                moveTo(389.7f, 220.3f)
                curveToRelative(-3.1f,-3.1f, -8.2f,-3.1f, -11.3f,0f)
                lineTo(150.6f, 448f)
                lineTo(448f, 448f)
                curveToRelative(17.7f,0f, 32f,-14.3f, 32f,-32f)
                lineToRelative(0f,-105.4f)
                lineToRelative(-90.3f,-90.3f)
                close()
                // Outer frame spanning x 0..512 and y 32..480 with 64-unit corners, traced in the
                // opposite direction to the cutouts.
                moveTo(0f, 96f)
                curveTo(0f, 60.7f, 28.7f, 32f, 64f, 32f)
                lineToRelative(384f, 0f)
                curveToRelative(35.3f,0f, 64f, 28.7f,64f,64f)
                lineToRelative(0f, 320f)
                curveToRelative(0f,35.3f, -28.7f,64f, -64f,64f)
                lineTo(64f, 480f)
                curveToRelative(-35.3f,0f, -64f,-28.7f, -64f,-64f)
                lineTo(0f, 96f)
                close()
                // close() returns the pen to the subpath start (0, 96), so this move lands at
                // (160, 144). The two half-arcs draw a radius-16 circle centered at (144, 144).
                moveToRelative(160f, 48f)
                arcToRelative(16f,16f, 0f, true, false, -32f,0f)
                arcToRelative(16f,16f, 0f, true, false, 32f,0f)
                close()
                // Starting from (160, 144), this move reaches (96, 144) and draws a radius-48
                // circle on the same center. Its sweep flags oppose the small circle's, so the
                // small disc cancels and a 32-unit ring remains.
                moveToRelative(-64f,0f)
                arcToRelative(48f,48f, 0f, true, true, 96f,0f)
                arcToRelative(48f,48f, 0f, true, true, -96f,0f)
                close()
            }
        }.build()

        return icon!!
    }

private var icon: ImageVector? = null

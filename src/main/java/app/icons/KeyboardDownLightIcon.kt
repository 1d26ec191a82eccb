/*
 * Builds a glyph of a rounded frame holding two rows of rounded squares and a bar, with a downward
 * chevron beneath, as a Compose ImageVector on first read, cached in the file-private icon field.
 * Everything is one black path. The frame is a ring because its inner outline is traced opposite
 * to the outer one. The squares and bar run in the outer direction, so they stay filled inside
 * that hole under the NonZero rule.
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

public val AppIcons.KeyboardDownLight: ImageVector
    get() {
        // Returns the cached vector when present. The !! is required since a mutable top-level
        // property cannot be smart-cast.
        if (icon != null) {
            return icon!!
        }

        // The default size matches the 576 by 512 viewport, so one unit is one dp. The frame uses
        // y 0..288 and the chevron the space below it.
        icon = Builder(
            name = "KeyboardDownLight",
            defaultWidth = 576.dp,
            defaultHeight = 512.dp,
            viewportWidth = 576f,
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
                // Inner outline: x 32..544, y 32..256 with 32-unit corners. It goes down the left
                // side first, opposite to the outer outline that follows.
                moveTo(64f, 32f)
                curveTo(46.3f, 32f, 32f, 46.3f, 32f, 64f)
                lineToRelative(0f, 160f)
                curveToRelative(0f,17.7f,14.3f,32f,32f,32f)
                lineToRelative(448f,0f)
                curveToRelative(17.7f,0f,32f, -14.3f,32f, -32f)
                lineToRelative(0f, -160f)
                curveToRelative(0f,-17.7f, -14.3f,-32f, -32f,-32f)
                lineTo(64f, 32f)
                close()
                // Outer outline: x 0..576, y 0..288 with 64-unit corners, 32 units beyond the hole
                // on every side.
                moveTo(0f, 64f)
                curveTo(0f, 28.7f, 28.7f, 0f, 64f, 0f)
                lineTo(512f, 0f)
                curveToRelative(35.3f,0f, 64f,28.7f,64f,64f)
                lineToRelative(0f,160f)
                curveToRelative(0f,35.3f, -28.7f,64f, -64f,64f)
                lineTo(64f, 288f)
                curveToRelative(-35.3f,0f, -64f, -28.7f,-64f, -64f)
                lineTo(0f, 64f)
                close()
                // close() puts the pen back at (0, 64), so this starts at (184, 72). The square
                // spans x 168..216, y 72..120 with 16-unit corners. The top row repeats this size
                // every 96 units, from x 72 to x 456.
                moveToRelative(184f, 8f)
                lineToRelative(16f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                lineToRelative(0f,16f)
                curveToRelative(0f,8.8f, -7.2f,16f, -16f,16f)
                lineToRelative(-16f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                lineToRelative(0f, -16f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                close()
                moveTo(72f, 184f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                lineToRelative(16f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                lineToRelative(0f, 16f)
                curveToRelative(0f,8.8f, -7.2f,16f, -16f,16f)
                lineToRelative(-16f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                lineToRelative(0f, -16f)
                close()
                moveTo(88f, 72f)
                lineToRelative(16f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                lineToRelative(0f,16f)
                curveToRelative(0f,8.8f, -7.2f,16f, -16f,16f)
                lineToRelative(-16f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                lineToRelative(0f, -16f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                close()
                moveTo(264f, 88f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                lineToRelative(16f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                lineToRelative(0f, 16f)
                curveToRelative(0f,8.8f, -7.2f,16f, -16f,16f)
                lineToRelative(-16f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                lineToRelative(0f, -16f)
                close()
                moveTo(376f, 72f)
                lineToRelative(16f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                lineToRelative(0f,16f)
                curveToRelative(0f,8.8f, -7.2f,16f, -16f,16f)
                lineToRelative(-16f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                lineToRelative(0f, -16f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                close()
                // This move is relative to the previous start (376, 72), landing at (456, 88) for
                // the last top-row square, x 456..504.
                moveToRelative(80f, 16f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                lineToRelative(16f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                lineToRelative(0f, 16f)
                curveToRelative(0f,8.8f, -7.2f,16f, -16f,16f)
                lineToRelative(-16f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                lineToRelative(0f, -16f)
                close()
                // From (456, 88) this reaches (472, 168), the bottom-right square at y 168..216.
                moveToRelative(16f, 80f)
                lineToRelative(16f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                lineToRelative(0f,16f)
                curveToRelative(0f,8.8f, -7.2f,16f, -16f,16f)
                lineToRelative(-16f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                lineToRelative(0f, -16f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                close()
                // Bar spanning x 160..416 and y 176..208, with fully rounded ends of radius 16.
                moveTo(160f, 192f)
                curveToRelative(0f,-8.8f,7.2f,-16f,16f,-16f)
                lineToRelative(224f,0f)
                curveToRelative(8.8f,0f,16f,7.2f,16f,16f)
                // The first control point mirrors the previous curve's second one, (416, 183.2),
                // about the pen at (416, 192), giving (416, 200.8). So the right end is symmetric.
                reflectiveCurveToRelative(-7.2f,16f, -16f,16f)
                lineToRelative(-224f,0f)
                curveToRelative(-8.8f,0f, -16f, -7.2f,-16f, -16f)
                close()
                // Chevron below the frame, with its inner vertex at (288, 473.4), arms out to
                // about x 148.7 and 427.3, and its tip near y 507.3. Each rounded arm end is a
                // curve followed by its reflection.
                moveTo(288f, 473.4f)
                lineTo(404.7f, 356.7f)
                curveToRelative(6.2f,-6.2f, 16.4f,-6.2f, 22.6f,0f)
                reflectiveCurveToRelative(6.2f,16.4f,0f,22.6f)
                lineToRelative(-128f, 128f)
                curveToRelative(-6.2f,6.2f, -16.4f,6.2f, -22.6f,0f)
                lineToRelative(-128f, -128f)
                curveToRelative(-6.2f,-6.2f, -6.2f,-16.4f,0f,-22.6f)
                reflectiveCurveToRelative(16.4f,-6.2f,22.6f,0f)
                lineTo(288f, 473.4f)
                close()
            }
        }.build()

        return icon!!
    }

/**
 * File-private cache. The same name in the other icon files refers to separate storage.
 */
private var icon: ImageVector? = null

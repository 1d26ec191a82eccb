/*
 * Lazily builds and caches a solid black vector icon on a 448 by 512 viewport, exposed as an
 * extension property on AppIcons. The first access traces two subpaths and builds the ImageVector
 * into userSolidIcon, and later accesses return that cached value.
 */
package app.icons2

import app.icons.AppIcons
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
@JvmField
public var userSolidIcon: ImageVector? = null

public val AppIcons.UserSolid: ImageVector
    get() {
        if (userSolidIcon != null) {
            return userSolidIcon!!
        }
        userSolidIcon = ImageVector.Builder("UserSolid", 448.dp, 512.dp, 448.0f, 512.0f).apply {
            val fill = SolidColor(Color.Black)
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Miter
            val fillType = PathFillType.NonZero
            // Outline of the icon in viewport coordinates.
            val path = PathBuilder().apply {
                moveTo(224.0f, 256.0f)
                // Two large-arc halves of radius 128 form a full circle centred at (224,128). The
                // first runs up to (224,0) and the second comes back by (0,256).
                arcTo(128.0f, 128.0f, 0.0f, true, false, 224.0f, 0.0f)
                arcToRelative(128.0f, 128.0f, 0.0f, true, false, 0.0f, 256.0f)
                close()
                // After close the pen is back at (224,256), so this moves to (178.3,304). That
                // point is the top-left of the lower shape, which spans x 0 to 448 and y 304 to
                // 512.
                moveToRelative(-45.7f, 48.0f)
                curveTo(79.8f, 304.0f, 0.0f, 383.8f, 0.0f, 482.3f)
                curveTo(0.0f, 498.7f, 13.3f, 512.0f, 29.7f, 512.0f)
                lineToRelative(388.6f, 0.0f)
                curveToRelative(16.4f, 0.0f, 29.7f, -13.3f, 29.7f, -29.7f)
                curveTo(448.0f, 383.8f, 368.2f, 304.0f, 269.7f, 304.0f)
                lineToRelative(-91.4f, 0.0f)
                close()
            }
            addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
        }.build()
        return userSolidIcon!!
    }

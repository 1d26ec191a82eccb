/*
 * Lazily builds and caches a solid black X-shaped icon on a 384 by 512 viewport, exposed as an
 * extension property on AppIcons. It stores the icon in xmarkSolidIcon on first access and returns
 * that value afterwards. @file:JvmName sets the Java class name that holds this file's top-level
 * members.
 */
@file:JvmName("XmarkSolidIcon")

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
public var xmarkSolidIcon: ImageVector? = null

public val AppIcons.XmarkSolid: ImageVector
    get() {
        if (xmarkSolidIcon != null) {
            return xmarkSolidIcon!!
        }
        xmarkSolidIcon = ImageVector.Builder("XmarkSolid", 384.dp, 512.dp, 384.0f, 512.0f).apply {
            val fill = SolidColor(Color.Black)
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Miter
            val fillType = PathFillType.NonZero
            // Outline of the icon in viewport coordinates.
            val path = PathBuilder().apply {
                // Every arm end is one curve plus a reflected curve, whose first control point
                // mirrors the previous curve's last one. Together they round the end over 45.3
                // units in x and y, for example from (342.6,150.6) through (342.6,105.3) to
                // (297.3,105.3).
                moveTo(342.6f, 150.6f)
                curveToRelative(12.5f, -12.5f, 12.5f, -32.8f, 0.0f, -45.3f)
                reflectiveCurveToRelative(-32.8f, -12.5f, -45.3f, 0.0f)
                // The inner corners at (192,210.7), (146.7,256), (192,301.3) and (237.3,256)
                // surround the viewport centre (192,256).
                lineTo(192.0f, 210.7f)
                lineTo(86.6f, 105.4f)
                curveToRelative(-12.5f, -12.5f, -32.8f, -12.5f, -45.3f, 0.0f)
                reflectiveCurveToRelative(-12.5f, 32.8f, 0.0f, 45.3f)
                lineTo(146.7f, 256.0f)
                lineTo(41.4f, 361.4f)
                curveToRelative(-12.5f, 12.5f, -12.5f, 32.8f, 0.0f, 45.3f)
                reflectiveCurveToRelative(32.8f, 12.5f, 45.3f, 0.0f)
                lineTo(192.0f, 301.3f)
                lineTo(297.4f, 406.6f)
                curveToRelative(12.5f, 12.5f, 32.8f, 12.5f, 45.3f, 0.0f)
                reflectiveCurveToRelative(12.5f, -32.8f, 0.0f, -45.3f)
                lineTo(237.3f, 256.0f)
                lineTo(342.6f, 150.6f)
                close()
            }
            addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
        }.build()
        return xmarkSolidIcon!!
    }

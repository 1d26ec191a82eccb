/*
 * Builds a filled lock icon as a Compose ImageVector on a 448 by 512 viewport and keeps it in a
 * file-private nullable field. The first read of LockLight runs the builder and stores the result.
 * Later reads return that stored vector instead of rebuilding the path.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val AppIcons.LockLight: ImageVector
    get() {
        if (_LockLight != null) return _LockLight!!

        _LockLight = ImageVector.Builder(
            name = "LockLight",
            defaultWidth = 448.0.dp,
            defaultHeight = 512.0.dp,
            viewportWidth = 448.0f,
            viewportHeight = 512.0f
        ).apply {
            // One path holds three subpaths. Under NonZero fill, the shackle gap and the body
            // interior run opposite to the outer outline, so they render as holes.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Shackle gap: a rectangle from x 128 to 320 and y 128 to 192, topped by a half
                // circle of radius 96 around (224, 128), whose peak is at y 32.
                moveTo(128.0f, 128.0f)
                lineToRelative(0.0f, 64.0f)
                lineToRelative(192.0f, 0.0f)
                lineToRelative(0.0f, -64.0f)
                curveToRelative(0.0f, -53.0f, -43.0f, -96.0f, -96.0f, -96.0f)
                reflectiveCurveToRelative(-96.0f, 43.0f, -96.0f, 96.0f)
                close()
                // Outer outline: the shackle arch has radius 128 around (224, 128). The body spans
                // y 192 to 512 with corner radius 80, so its left edge starts at 192 + 80 = 272.
                moveTo(96.0f, 192.0f)
                lineToRelative(0.0f, -64.0f)
                curveTo(96.0f, 57.3f, 153.3f, 0.0f, 224.0f, 0.0f)
                reflectiveCurveToRelative(128.0f, 57.3f, 128.0f, 128.0f)
                lineToRelative(0.0f, 64.0f)
                lineToRelative(16.0f, 0.0f)
                curveToRelative(44.2f, 0.0f, 80.0f, 35.8f, 80.0f, 80.0f)
                lineToRelative(0.0f, 160.0f)
                curveToRelative(0.0f, 44.2f, -35.8f, 80.0f, -80.0f, 80.0f)
                lineTo(80.0f, 512.0f)
                curveToRelative(-44.2f, 0.0f, -80.0f, -35.8f, -80.0f, -80.0f)
                lineTo(0.0f, 272.0f)
                curveToRelative(0.0f, -44.2f, 35.8f, -80.0f, 80.0f, -80.0f)
                lineToRelative(16.0f, 0.0f)
                close()
                // Body interior, inset 32 on every side (x 32 to 416, y 224 to 480) with corner
                // radius 48, which leaves a 32-unit wall.
                moveTo(32.0f, 272.0f)
                lineToRelative(0.0f, 160.0f)
                curveToRelative(0.0f, 26.5f, 21.5f, 48.0f, 48.0f, 48.0f)
                lineToRelative(288.0f, 0.0f)
                curveToRelative(26.5f, 0.0f, 48.0f, -21.5f, 48.0f, -48.0f)
                lineToRelative(0.0f, -160.0f)
                curveToRelative(0.0f, -26.5f, -21.5f, -48.0f, -48.0f, -48.0f)
                lineTo(80.0f, 224.0f)
                curveToRelative(-26.5f, 0.0f, -48.0f, 21.5f, -48.0f, 48.0f)
                close()
            }
        }.build()

        return _LockLight!!
    }

/**
 * Null until the first LockLight read builds the icon.
 */
@Suppress("ObjectPropertyName")
private var _LockLight: ImageVector? = null

/*
 * Lazily builds a fill-only ImageVector and caches it in the private file-level variable. On a
 * miss the getter builds one black NonZero path, stores the result and returns it, and every later
 * read returns the cached instance. The default size of 640 by 512 dp equals the viewport, one
 * unit per dp.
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
import app.iconpack.AppIcons

val AppIcons.UserPlusLight: ImageVector
    get() {
        if (_UserPlusLight != null) {
            return _UserPlusLight!!
        }
        _UserPlusLight = ImageVector.Builder(
            name = "UserPlusLight",
            defaultWidth = 640.dp,
            defaultHeight = 512.dp,
            viewportWidth = 640f,
            viewportHeight = 512f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Head hole: two half-circle arcs of radius 96 go from (224, 32) down to (224,
                // 224) and back, forming a circle centred at (224, 128).
                moveTo(224f, 32f)
                arcToRelative(96f, 96f, 0f, true, true, 0f, 192f)
                arcToRelative(96f, 96f, 0f, true, true, 0f, -192f)
                close()
                // After close the pen is at (224, 32), so this move lands at (224, 256). Arcs of
                // radius 128 through (224, 0) form the outer head circle. Their sweep flag is
                // false, the opposite of the hole's, so NonZero leaves a 32-unit ring.
                moveToRelative(0f, 224f)
                arcTo(128f, 128f, 0f, true, false, 224f, 0f)
                arcToRelative(128f, 128f, 0f, true, false, 0f, 256f)
                close()
                // From (224, 256) this lands at (178.3, 336). The subpath is the inner body edge,
                // 91.4 wide at its top and reaching the base at y 480.
                moveToRelative(-45.7f, 80f)
                lineToRelative(91.4f, 0f)
                curveToRelative(80f, 0f, 145f, 64.3f, 146.3f, 144f)
                lineTo(32f, 480f)
                curveToRelative(1.2f, -79.7f, 66.2f, -144f, 146.3f, -144f)
                close()
                // Close returns the pen to (178.3, 336), and moving up 32 gives (178.3, 304). The
                // outer body outline starts there and reaches y 512 with rounded corners of radius
                // 29.7.
                moveToRelative(0f, -32f)
                curveTo(79.8f, 304f, 0f, 383.8f, 0f, 482.3f)
                curveTo(0f, 498.7f, 13.3f, 512f, 29.7f, 512f)
                lineToRelative(388.6f, 0f)
                curveToRelative(16.4f, 0f, 29.7f, -13.3f, 29.7f, -29.7f)
                curveTo(448f, 383.8f, 368.2f, 304f, 269.7f, 304f)
                lineToRelative(-91.4f, 0f)
                close()
                // Plus sign as one outline centred at (528, 208). Its arms are 32 wide and end in
                // half-round caps at x 416 and 640 and at y 96 and 320.
                moveTo(512f, 304f)
                curveToRelative(0f, 8.8f, 7.2f, 16f, 16f, 16f)
                reflectiveCurveToRelative(16f, -7.2f, 16f, -16f)
                lineToRelative(0f, -80f)
                lineToRelative(80f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-80f, 0f)
                lineToRelative(0f, -80f)
                curveToRelative(0f, -8.8f, -7.2f, -16f, -16f, -16f)
                reflectiveCurveToRelative(-16f, 7.2f, -16f, 16f)
                lineToRelative(0f, 80f)
                lineToRelative(-80f, 0f)
                curveToRelative(-8.8f, 0f, -16f, 7.2f, -16f, 16f)
                reflectiveCurveToRelative(7.2f, 16f, 16f, 16f)
                lineToRelative(80f, 0f)
                lineToRelative(0f, 80f)
                close()
            }
        }.build()

        return _UserPlusLight!!
    }

@Suppress("ObjectPropertyName")
private var _UserPlusLight: ImageVector? = null

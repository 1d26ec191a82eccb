/*
 * Lazily builds a fill-only ImageVector and caches it in the private file-level variable, so every
 * later read returns that same instance without rebuilding. On a miss the getter builds one black
 * NonZero path through ImageVector.Builder, stores the result and then returns it. The 24 by 24
 * viewport matches the 24dp default size, so one path unit is one dp.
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

val AppIcons.AlarmClock : ImageVector
    get() {
        // The !! is needed because Kotlin cannot smart-cast a mutable top-level property after the
        // null check.
        if (_AlarmClock != null) {
            return _AlarmClock!!
        }
        _AlarmClock = ImageVector.Builder(
            name = "alarm-clock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so only the fill draws and the stroke width, cap, join and miter
            // values have no visible effect.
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
                // Top-left band: outer edge of radius about 4.32 around (4.32, 4.32), inner edge
                // 1.5 units in, with rounded ends near (1.3, 6.75) and (6.77, 1.7).
                moveTo(4.32187f, 0f)
                curveTo(1.9359f, 0f, 0f, 1.9359f, 0f, 4.3219f)
                curveTo(0f, 5.175f, 0.2484f, 5.9719f, 0.675f, 6.6422f)
                curveTo(0.8953f, 6.9938f, 1.3594f, 7.0922f, 1.7109f, 6.8719f)
                curveTo(2.0625f, 6.6516f, 2.1609f, 6.1875f, 1.9406f, 5.8359f)
                curveTo(1.6641f, 5.4f, 1.5f, 4.8797f, 1.5f, 4.3219f)
                curveTo(1.5f, 2.7609f, 2.7609f, 1.5f, 4.3219f, 1.5f)
                curveTo(5.0625f, 1.5f, 5.7375f, 1.7859f, 6.2391f, 2.2547f)
                curveTo(6.5438f, 2.5359f, 7.0172f, 2.5172f, 7.2984f, 2.2172f)
                curveTo(7.5797f, 1.9172f, 7.5609f, 1.4391f, 7.2609f, 1.1578f)
                curveTo(6.4875f, 0.4359f, 5.4562f, 0f, 4.3219f, 0f)
                close()
                // Mirror of the top-left band across x = 12; for example, the arc centre moves to
                // 24 − 4.3219 = 19.6781.
                moveTo(16.7391f, 1.15313f)
                curveTo(16.4344f, 1.4344f, 16.4156f, 1.9078f, 16.7016f, 2.2125f)
                curveTo(16.9875f, 2.5172f, 17.4562f, 2.5359f, 17.7609f, 2.25f)
                curveTo(18.2625f, 1.7859f, 18.9375f, 1.5f, 19.6781f, 1.5f)
                curveTo(21.2344f, 1.5f, 22.5f, 2.7609f, 22.5f, 4.3219f)
                curveTo(22.5f, 4.8797f, 22.3406f, 5.4f, 22.0594f, 5.8359f)
                curveTo(21.8391f, 6.1875f, 21.9375f, 6.6469f, 22.2891f, 6.8719f)
                curveTo(22.6406f, 7.0969f, 23.1f, 6.9938f, 23.325f, 6.6422f)
                curveTo(23.7516f, 5.9719f, 24f, 5.175f, 24f, 4.3219f)
                curveTo(24f, 1.9359f, 22.0641f, 0f, 19.6781f, 0f)
                curveTo(18.5437f, 0f, 17.5078f, 0.4359f, 16.7391f, 1.1531f)
                close()
                // Outer disc of radius 10.5 around (12, 13.5), spanning x 1.5 to 22.5 and y 3 to
                // 24. Two 1.5-wide legs run diagonally from it to rounded ends near the bottom
                // corners.
                moveTo(2.77969f, 23.7797f)
                lineTo(5.12344f, 21.4359f)
                curveTo(6.9656f, 23.0344f, 9.3703f, 24f, 12f, 24f)
                curveTo(14.6297f, 24f, 17.0344f, 23.0344f, 18.8766f, 21.4359f)
                lineTo(21.2203f, 23.7797f)
                curveTo(21.5109f, 24.0703f, 21.9891f, 24.0703f, 22.2797f, 23.7797f)
                curveTo(22.5703f, 23.4891f, 22.5703f, 23.0109f, 22.2797f, 22.7203f)
                lineTo(19.9359f, 20.3766f)
                curveTo(21.5344f, 18.5344f, 22.5f, 16.1297f, 22.5f, 13.5f)
                curveTo(22.5f, 7.7016f, 17.7984f, 3f, 12f, 3f)
                curveTo(6.2016f, 3f, 1.5f, 7.7016f, 1.5f, 13.5f)
                curveTo(1.5f, 16.1297f, 2.4656f, 18.5344f, 4.0641f, 20.3766f)
                lineTo(1.72031f, 22.7203f)
                curveTo(1.4297f, 23.0109f, 1.4297f, 23.4891f, 1.7203f, 23.7797f)
                curveTo(2.0109f, 24.0703f, 2.4891f, 24.0703f, 2.7797f, 23.7797f)
                close()
                // Inner circle of radius 9 around the same centre. It is traced top, right,
                // bottom, left, which is opposite to the outer outline's right, top, left order,
                // so under NonZero the windings cancel inside and leave a 1.5-unit ring.
                moveTo(12f, 4.5f)
                curveTo(14.3869f, 4.5f, 16.6761f, 5.4482f, 18.364f, 7.136f)
                curveTo(20.0518f, 8.8239f, 21f, 11.1131f, 21f, 13.5f)
                curveTo(21f, 15.8869f, 20.0518f, 18.1761f, 18.364f, 19.864f)
                curveTo(16.6761f, 21.5518f, 14.3869f, 22.5f, 12f, 22.5f)
                curveTo(9.613f, 22.5f, 7.3239f, 21.5518f, 5.636f, 19.864f)
                curveTo(3.9482f, 18.1761f, 3f, 15.8869f, 3f, 13.5f)
                curveTo(3f, 11.1131f, 3.9482f, 8.8239f, 5.636f, 7.136f)
                curveTo(7.3239f, 5.4482f, 9.613f, 4.5f, 12f, 4.5f)
                close()
                // A 1.5-wide bar runs from y 8.25 down to 14.25, then a diagonal runs to a rounded
                // end near (15, 17). It turns the same way as the outer outline, so it fills
                // inside the cleared centre.
                moveTo(12.75f, 8.25f)
                curveTo(12.75f, 7.8375f, 12.4125f, 7.5f, 12f, 7.5f)
                curveTo(11.5875f, 7.5f, 11.25f, 7.8375f, 11.25f, 8.25f)
                verticalLineTo(14.25f)
                curveTo(11.25f, 14.4844f, 11.3625f, 14.7094f, 11.55f, 14.85f)
                lineTo(14.55f, 17.1f)
                curveTo(14.8828f, 17.3484f, 15.3516f, 17.2828f, 15.6f, 16.95f)
                curveTo(15.8484f, 16.6172f, 15.7828f, 16.1484f, 15.45f, 15.9f)
                lineTo(12.75f, 13.875f)
                verticalLineTo(8.25f)
                close()
            }
        }.build()
        return _AlarmClock!!
    }

/**
 * Silences the naming check on the leading underscore of the cache variable.
 */
@Suppress("ObjectPropertyName")
private var _AlarmClock : ImageVector? = null

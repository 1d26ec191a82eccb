/*
 * Lazily builds a fill-only ImageVector on first read and keeps it in the private file-level
 * variable, so later reads skip the builder. On a miss the getter builds six subpaths in one black
 * NonZero path, stores the result and returns it. The 30 by 24 viewport matches the 30 by 24 dp
 * default size, keeping one unit per dp. Holes come only from pairs of subpaths running in
 * opposite directions.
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

val AppIcons.UserGroup: ImageVector
    get() {
        // The !! below is needed because Kotlin cannot smart-cast a mutable top-level property
        // after this check.
        if (_UserGroup != null) {
            return _UserGroup!!
        }
        _UserGroup = ImageVector.Builder(
            name = "user-group",
            defaultWidth = 30.dp,
            defaultHeight = 24.dp,
            viewportWidth = 30f,
            viewportHeight = 24f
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
                // Inner edge of the left head: a circle of radius 4.5 around (10.5, 6), traced
                // left, top, right, bottom. The outer head circle runs the other way, so NonZero
                // leaves a 1.5-unit ring.
                moveTo(6f, 6f)
                curveTo(6f, 5.409f, 6.1164f, 4.8239f, 6.3425f, 4.2779f)
                curveTo(6.5687f, 3.732f, 6.9002f, 3.2359f, 7.318f, 2.818f)
                curveTo(7.7359f, 2.4002f, 8.232f, 2.0687f, 8.7779f, 1.8425f)
                curveTo(9.3239f, 1.6164f, 9.9091f, 1.5f, 10.5f, 1.5f)
                curveTo(11.0909f, 1.5f, 11.6761f, 1.6164f, 12.2221f, 1.8425f)
                curveTo(12.768f, 2.0687f, 13.2641f, 2.4002f, 13.682f, 2.818f)
                curveTo(14.0998f, 3.2359f, 14.4313f, 3.732f, 14.6575f, 4.2779f)
                curveTo(14.8836f, 4.8239f, 15f, 5.409f, 15f, 6f)
                curveTo(15f, 6.591f, 14.8836f, 7.1761f, 14.6575f, 7.7221f)
                curveTo(14.4313f, 8.268f, 14.0998f, 8.7641f, 13.682f, 9.182f)
                curveTo(13.2641f, 9.5998f, 12.768f, 9.9313f, 12.2221f, 10.1575f)
                curveTo(11.6761f, 10.3836f, 11.0909f, 10.5f, 10.5f, 10.5f)
                curveTo(9.9091f, 10.5f, 9.3239f, 10.3836f, 8.7779f, 10.1575f)
                curveTo(8.232f, 9.9313f, 7.7359f, 9.5998f, 7.318f, 9.182f)
                curveTo(6.9002f, 8.7641f, 6.5687f, 8.268f, 6.3425f, 7.7221f)
                curveTo(6.1164f, 7.1761f, 6f, 6.591f, 6f, 6f)
                close()
                // Inner edge of the left body, from y 15.75 down to the base at y 22.5. It runs
                // top, right, base, left, opposite to the outer body outline, so only the 1.5-unit
                // band between them fills.
                moveTo(12.6422f, 15.75f)
                curveTo(16.3922f, 15.75f, 19.4391f, 18.7641f, 19.5f, 22.5f)
                horizontalLineTo(1.5f)
                curveTo(1.5562f, 18.7641f, 4.6031f, 15.75f, 8.3578f, 15.75f)
                horizontalLineTo(12.6422f)
                close()
                // Outer head circle: radius 16.5 − 10.5 = 6 around (10.5, 6), traced bottom,
                // right, top, left.
                moveTo(10.5f, 12f)
                curveTo(12.0913f, 12f, 13.6174f, 11.3679f, 14.7426f, 10.2426f)
                curveTo(15.8679f, 9.1174f, 16.5f, 7.5913f, 16.5f, 6f)
                curveTo(16.5f, 4.4087f, 15.8679f, 2.8826f, 14.7426f, 1.7574f)
                curveTo(13.6174f, 0.6321f, 12.0913f, 0f, 10.5f, 0f)
                curveTo(8.9087f, 0f, 7.3826f, 0.6321f, 6.2574f, 1.7574f)
                curveTo(5.1321f, 2.8826f, 4.5f, 4.4087f, 4.5f, 6f)
                curveTo(4.5f, 7.5913f, 5.1321f, 9.1174f, 6.2574f, 10.2426f)
                curveTo(7.3826f, 11.3679f, 8.9087f, 12f, 10.5f, 12f)
                close()
                // Outer body outline spanning x 0 to 21 and y 14.25 to 24, with rounded bottom
                // corners of radius about 1.39.
                moveTo(8.35781f, 14.25f)
                curveTo(3.7406f, 14.25f, 0f, 17.9906f, 0f, 22.6078f)
                curveTo(0f, 23.3766f, 0.6234f, 24f, 1.3922f, 24f)
                horizontalLineTo(19.6078f)
                curveTo(20.3766f, 24f, 21f, 23.3766f, 21f, 22.6078f)
                curveTo(21f, 17.9906f, 17.2594f, 14.25f, 12.6422f, 14.25f)
                horizontalLineTo(8.35781f)
                close()
                // Right body as one closed band 1.5 thick, from its outer top edge at y 15 to its
                // inner edge at y 16.5. The band is cut short at its left end, near x 18.9 to
                // 20.4, and at its lower inner end, near x 22.1 to 22.5, so it needs no separate
                // hole subpath.
                moveTo(28.5609f, 24f)
                curveTo(29.3578f, 24f, 30f, 23.3531f, 30f, 22.5609f)
                curveTo(30f, 18.3844f, 26.6156f, 15f, 22.4391f, 15f)
                horizontalLineTo(19.5609f)
                curveTo(19.3547f, 15f, 19.1484f, 15.0094f, 18.9422f, 15.0234f)
                curveTo(19.4719f, 15.4641f, 19.9547f, 15.9563f, 20.3812f, 16.5f)
                horizontalLineTo(22.4391f)
                curveTo(25.7672f, 16.5f, 28.4672f, 19.1812f, 28.5f, 22.5f)
                horizontalLineTo(22.5f)
                curveTo(22.5f, 22.5375f, 22.5f, 22.5703f, 22.5f, 22.6078f)
                curveTo(22.5f, 23.1141f, 22.3687f, 23.5875f, 22.1437f, 24f)
                horizontalLineTo(28.5609f)
                close()
                // Right head as one C-shaped outline around (20.25, 6.75), with outer radius 25.5
                // − 20.25 = 5.25 and inner radius 24 − 20.25 = 3.75. It opens on the left between
                // x about 16.5 and 17.7, so it needs no opposite-wound subpath.
                moveTo(20.25f, 12f)
                curveTo(23.1516f, 12f, 25.5f, 9.6516f, 25.5f, 6.75f)
                curveTo(25.5f, 3.8484f, 23.1516f, 1.5f, 20.25f, 1.5f)
                curveTo(19.0875f, 1.5f, 18.0141f, 1.8797f, 17.1422f, 2.5172f)
                curveTo(17.3859f, 2.9766f, 17.5781f, 3.4688f, 17.7234f, 3.9797f)
                curveTo(18.3891f, 3.3703f, 19.275f, 3f, 20.25f, 3f)
                curveTo(22.3219f, 3f, 24f, 4.6781f, 24f, 6.75f)
                curveTo(24f, 8.8219f, 22.3219f, 10.5f, 20.25f, 10.5f)
                curveTo(19.0688f, 10.5f, 18.0188f, 9.9563f, 17.3297f, 9.1031f)
                curveTo(17.1094f, 9.5859f, 16.8422f, 10.0359f, 16.5328f, 10.4578f)
                curveTo(17.4844f, 11.4094f, 18.7969f, 12f, 20.25f, 12f)
                close()
            }
        }.build()

        return _UserGroup!!
    }

/**
 * Silences the naming check on the leading underscore of the cache variable.
 */
@Suppress("ObjectPropertyName")
private var _UserGroup: ImageVector? = null

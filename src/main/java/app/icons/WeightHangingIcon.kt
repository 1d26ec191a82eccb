/*
 * Lazily builds a fill-only ImageVector on first read and keeps it in the private file-level
 * variable, so later reads return that instance. On a miss the getter builds three subpaths in one
 * black NonZero path, stores the result and returns it. The 24 by 24 viewport equals the 24dp
 * default size, one unit per dp. The ring and the body band are hollow only because their inner
 * subpaths wind opposite to the outer one.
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

val AppIcons.WeightHanging : ImageVector
    get() {
        // The !! below is needed because Kotlin cannot smart-cast a mutable top-level property
        // after this check.
        if (_WeightHanging != null) {
            return _WeightHanging!!
        }
        _WeightHanging = ImageVector.Builder(
            name = "weight-hanging",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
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
                // Small circle of radius 14.2522 − 12.0022 = 2.25 around (12.0022, 3.75), traced
                // left, top, right, bottom. It runs opposite to the outer outline, so under
                // NonZero it cuts the hole in the top ring.
                moveTo(9.75218f, 3.75f)
                curveTo(9.7522f, 3.1533f, 9.9892f, 2.581f, 10.4112f, 2.159f)
                curveTo(10.8331f, 1.737f, 11.4054f, 1.5f, 12.0022f, 1.5f)
                curveTo(12.5989f, 1.5f, 13.1712f, 1.737f, 13.5932f, 2.159f)
                curveTo(14.0151f, 2.581f, 14.2522f, 3.1533f, 14.2522f, 3.75f)
                curveTo(14.2522f, 4.3467f, 14.0151f, 4.919f, 13.5932f, 5.341f)
                curveTo(13.1712f, 5.763f, 12.5989f, 6f, 12.0022f, 6f)
                curveTo(11.4054f, 6f, 10.8331f, 5.763f, 10.4112f, 5.341f)
                curveTo(9.9892f, 4.919f, 9.7522f, 4.3467f, 9.7522f, 3.75f)
                close()
                // The outer outline starts with a top arc of radius 3.75 around the same centre.
                // It continues into a trapezoid whose top at y 6 spans x 5.63 to 18.38 and whose
                // base at y 24 spans x 2.25 to 21.75, with rounded bottom corners.
                moveTo(15.0022f, 6f)
                curveTo(15.4709f, 5.3719f, 15.7522f, 4.5938f, 15.7522f, 3.75f)
                curveTo(15.7522f, 1.6781f, 14.0741f, 0f, 12.0022f, 0f)
                curveTo(9.9303f, 0f, 8.2522f, 1.6781f, 8.2522f, 3.75f)
                curveTo(8.2522f, 4.5938f, 8.5334f, 5.3719f, 9.0022f, 6f)
                horizontalLineTo(5.62718f)
                curveTo(4.5959f, 6f, 3.6959f, 6.7031f, 3.4428f, 7.7062f)
                lineTo(0.0678075f, 21.2062f)
                curveTo(-0.1009f, 21.8766f, 0.0491f, 22.5891f, 0.4756f, 23.1375f)
                curveTo(0.9022f, 23.6859f, 1.5584f, 24f, 2.2522f, 24f)
                horizontalLineTo(21.7522f)
                curveTo(22.4459f, 24f, 23.0975f, 23.6812f, 23.5241f, 23.1328f)
                curveTo(23.9506f, 22.5844f, 24.1006f, 21.8766f, 23.9319f, 21.2016f)
                lineTo(20.5569f, 7.70156f)
                curveTo(20.3084f, 6.7031f, 19.4084f, 6f, 18.3772f, 6f)
                horizontalLineTo(15.0022f)
                close()
                // Inner trapezoid 1.5 units inside the outer one, from y 7.5 to 22.5. It is traced
                // right along the top, down, left along the base and up, opposite to the outer
                // outline, so the body fills only as a 1.5-unit band.
                moveTo(12.0022f, 7.5f)
                horizontalLineTo(18.3772f)
                curveTo(18.7194f, 7.5f, 19.0194f, 7.7344f, 19.1037f, 8.0672f)
                lineTo(22.4787f, 21.5672f)
                curveTo(22.535f, 21.7922f, 22.4834f, 22.0266f, 22.3428f, 22.2094f)
                curveTo(22.2022f, 22.3922f, 21.9819f, 22.5f, 21.7522f, 22.5f)
                horizontalLineTo(2.25218f)
                curveTo(2.0225f, 22.5f, 1.8022f, 22.3922f, 1.6616f, 22.2094f)
                curveTo(1.5209f, 22.0266f, 1.4694f, 21.7922f, 1.5256f, 21.5672f)
                lineTo(4.90062f, 8.06719f)
                curveTo(4.985f, 7.7344f, 5.285f, 7.5f, 5.6272f, 7.5f)
                horizontalLineTo(12.0022f)
                close()
            }
        }.build()
        return _WeightHanging!!
    }

/**
 * Silences the naming check on the leading underscore of the cache variable.
 */
@Suppress("ObjectPropertyName")
private var _WeightHanging : ImageVector? = null

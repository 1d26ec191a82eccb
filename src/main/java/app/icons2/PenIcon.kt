/*
 * Builds a 25 by 25 black vector on the first read of IconGroup.Pen, stores it in a private
 * file-level variable and returns that same instance on every later read. The shape is two closed,
 * filled subpaths with a narrow unfilled gap between them.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.IconGroup

public val IconGroup.Pen: ImageVector
    get() {
        // `!!` is needed below because Kotlin cannot smart-cast a mutable top-level var after this
        // null check.
        if (_Pen != null) {
            return _Pen!!
        }
        _Pen = Builder(name = "pen", defaultWidth = 25.0.dp, defaultHeight =
                25.0.dp, viewportWidth = 25.0f, viewportHeight = 25.0f).apply {
            // Stroke is null, so the stroke width, cap, join and miter have no effect and only the
            // fill is drawn.
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType =
                    PathFillType.NonZero) {
                moveTo(17.2708f, 1.58203f)
                lineTo(15.002f, 3.85078f)
                lineTo(21.0958f, 9.94453f)
                lineTo(23.3645f, 7.67578f)
                curveTo(24.5364f, 6.5039f, 24.5364f, 4.6055f, 23.3645f, 3.4336f)
                lineTo(21.5176f, 1.58203f)
                curveTo(20.3458f, 0.4102f, 18.4473f, 0.4102f, 17.2755f, 1.582f)
                // Steps 0.0047 back from the curve's end at x 17.2755 to the start x 17.2708
                // before closing.
                horizontalLineTo(17.2708f)
                close()
                // This subpath's edge back to (13.9426, 4.91016) runs parallel to the first
                // subpath's edge from (15.002, 3.85078), offset by about 1.06 on each axis, which
                // forms the gap.
                moveTo(13.9426f, 4.91016f)
                lineTo(3.01608f, 15.8414f)
                curveTo(2.5286f, 16.3289f, 2.1723f, 16.9336f, 1.9755f, 17.5945f)
                lineTo(0.316081f, 23.2336f)
                curveTo(0.1989f, 23.632f, 0.3067f, 24.0586f, 0.5973f, 24.3492f)
                curveTo(0.888f, 24.6398f, 1.3145f, 24.7477f, 1.7083f, 24.6352f)
                lineTo(7.34733f, 22.9758f)
                curveTo(8.0083f, 22.7789f, 8.613f, 22.4227f, 9.1005f, 21.9352f)
                lineTo(20.0364f, 11.0039f)
                lineTo(13.9426f, 4.91016f)
                close()
            }
        }
        .build()
        return _Pen!!
    }

private var _Pen: ImageVector? = null

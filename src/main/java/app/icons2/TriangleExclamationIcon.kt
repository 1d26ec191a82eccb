/*
 * Builds a black vector in a 512 by 512 viewport on the first read of
 * IconGroup.TriangleExclamationSolid, caches it in a private file-level variable and returns that
 * instance afterwards. A rounded triangle is filled, and two inner subpaths, a bar and a circle,
 * wind the other way, so the NonZero rule leaves them empty.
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

public val IconGroup.TriangleExclamationSolid: ImageVector
    get() {
        // `!!` is needed because a mutable top-level var is not smart-cast after the null check.
        if (_TriangleExclamationSolid != null) {
            return _TriangleExclamationSolid!!
        }
        _TriangleExclamationSolid = Builder(name = "TriangleExclamationSolid",
                defaultWidth = 512.0.dp, defaultHeight = 512.0.dp, viewportWidth =
                512.0f, viewportHeight = 512.0f).apply {
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType =
                    PathFillType.NonZero) {
                // Runs clockwise on screen from the apex at (256, 32) through rounded corners near
                // (506.7, 459.9) and (5.3, 459.9), spanning y 32 to 480.
                moveTo(256.0f, 32.0f)
                curveToRelative(14.2f, 0.0f, 27.3f, 7.5f, 34.5f, 19.8f)
                lineToRelative(216.0f, 368.0f)
                curveToRelative(7.3f, 12.4f, 7.3f, 27.7f, 0.2f, 40.1f)
                reflectiveCurveTo(486.3f, 480.0f, 472.0f, 480.0f)
                lineTo(40.0f, 480.0f)
                curveToRelative(-14.3f, 0.0f, -27.6f, -7.7f, -34.7f, -20.1f)
                reflectiveCurveToRelative(-7.0f, -27.8f, 0.2f, -40.1f)
                lineToRelative(216.0f, -368.0f)
                curveTo(228.7f, 39.5f, 241.8f, 32.0f, 256.0f, 32.0f)
                close()
                // A relative move after close() starts from the closed subpath's first point, so
                // this lands at (256, 160). The bar then spans x 232 to 280 and y 160 to 320, with
                // round ends, traced counterclockwise.
                moveToRelative(0.0f, 128.0f)
                curveToRelative(-13.3f, 0.0f, -24.0f, 10.7f, -24.0f, 24.0f)
                lineToRelative(0.0f, 112.0f)
                curveToRelative(0.0f, 13.3f, 10.7f, 24.0f, 24.0f, 24.0f)
                reflectiveCurveToRelative(24.0f, -10.7f, 24.0f, -24.0f)
                lineToRelative(0.0f, -112.0f)
                curveToRelative(0.0f, -13.3f, -10.7f, -24.0f, -24.0f, -24.0f)
                close()
                // Moves from (256, 160) to (288, 384). The two arcs of radius 32, each covering 64
                // units, make a full counterclockwise circle centred at (256, 384).
                moveToRelative(32.0f, 224.0f)
                arcToRelative(32.0f, 32.0f, 0.0f, true, false, -64.0f, 0.0f)
                arcToRelative(32.0f, 32.0f, 0.0f, true, false, 64.0f, 0.0f)
                close()
            }
        }
        .build()
        return _TriangleExclamationSolid!!
    }

private var _TriangleExclamationSolid: ImageVector? = null

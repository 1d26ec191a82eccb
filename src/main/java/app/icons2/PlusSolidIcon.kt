/*
 * Builds a solid black plus sign in a 448 by 512 viewport on the first read of
 * IconGroup.PlusSolid, caches it in a private file-level variable and returns that instance
 * afterwards.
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

public val IconGroup.PlusSolid: ImageVector
    get() {
        // Later reads return the cached vector without rebuilding it; `!!` is required because a
        // mutable top-level var is not smart-cast.
        if (_PlusSolid != null) {
            return _PlusSolid!!
        }
        _PlusSolid = Builder(name = "PlusSolid", defaultWidth = 448.0.dp,
                defaultHeight = 512.0.dp, viewportWidth = 448.0f, viewportHeight =
                512.0f).apply {
            path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType =
                    PathFillType.NonZero) {
                // Traced from (256, 80): the vertical arm spans x 192 to 256 and y 48 to 464, and
                // the horizontal arm spans x 16 to 432 and y 224 to 288. Both arms are 64 wide and
                // cross at (224, 256), the centre of the viewport.
                moveTo(256.0f, 80.0f)
                curveToRelative(0.0f, -17.7f, -14.3f, -32.0f, -32.0f, -32.0f)
                // A reflective curve mirrors the previous control point, so each arm end is two
                // symmetric curves that bulge 32 units out from the arm.
                reflectiveCurveToRelative(-32.0f, 14.3f, -32.0f, 32.0f)
                lineToRelative(0.0f, 144.0f)
                lineTo(48.0f, 224.0f)
                curveToRelative(-17.7f, 0.0f, -32.0f, 14.3f, -32.0f, 32.0f)
                reflectiveCurveToRelative(14.3f, 32.0f, 32.0f, 32.0f)
                lineToRelative(144.0f, 0.0f)
                lineToRelative(0.0f, 144.0f)
                curveToRelative(0.0f, 17.7f, 14.3f, 32.0f, 32.0f, 32.0f)
                reflectiveCurveToRelative(32.0f, -14.3f, 32.0f, -32.0f)
                lineToRelative(0.0f, -144.0f)
                lineToRelative(144.0f, 0.0f)
                curveToRelative(17.7f, 0.0f, 32.0f, -14.3f, 32.0f, -32.0f)
                reflectiveCurveToRelative(-14.3f, -32.0f, -32.0f, -32.0f)
                lineToRelative(-144.0f, 0.0f)
                lineToRelative(0.0f, -144.0f)
                close()
            }
        }
        .build()
        return _PlusSolid!!
    }

private var _PlusSolid: ImageVector? = null

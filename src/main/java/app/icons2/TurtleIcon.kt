/*
 * Builds a 31 by 20 vector filled with one fixed ARGB color on the first read of IconGroup.Turtle,
 * caches it in a private file-level variable and returns that instance afterwards. Three closed
 * subpaths make up the shape: a dome on top, a larger outline below and to the right of it, and a
 * small ellipse inside that outline. The ellipse winds opposite to the outline around it, so the
 * NonZero rule leaves it unfilled.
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

public val IconGroup.Turtle: ImageVector
    get() {
        // `!!` is required because a mutable top-level var is not smart-cast after the null check.
        if (_Turtle != null) {
            return _Turtle!!
        }
        _Turtle = Builder(name = "turtle", defaultWidth = 31.0.dp, defaultHeight =
                20.0.dp, viewportWidth = 31.0f, viewportHeight = 20.0f).apply {
            path(fill = SolidColor(Color(0xFF79E338)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType =
                    PathFillType.NonZero) {
                // The dome spans x 1.8073 to 20.1406 and y 0 to 11.4311, with rounded lower
                // corners.
                moveTo(20.1406f, 9.69859f)
                curveTo(20.1406f, 10.6542f, 19.2344f, 11.4311f, 18.1198f, 11.4311f)
                horizontalLineTo(3.82812f)
                curveTo(2.7135f, 11.4311f, 1.8073f, 10.6542f, 1.8073f, 9.6986f)
                verticalLineTo(7.8589f)
                curveTo(1.8073f, 3.5186f, 5.9115f, 0.0f, 10.974f, 0.0f)
                curveTo(16.0365f, 0.0f, 20.1406f, 3.5186f, 20.1406f, 7.8589f)
                verticalLineTo(9.69859f)
                close()
                // Where this outline passes under the dome, its upper edge runs along y 12.8555,
                // which leaves a gap of 1.4244 below the dome's bottom at y 11.4311.
                moveTo(25.1406f, 11.4311f)
                curveTo(25.0365f, 11.4311f, 24.9323f, 11.4267f, 24.8333f, 11.4177f)
                curveTo(23.9844f, 13.7977f, 21.4844f, 15.557f, 18.474f, 15.7044f)
                verticalLineTo(18.2139f)
                curveTo(18.474f, 19.2007f, 17.5417f, 20.0f, 16.3906f, 20.0f)
                horizontalLineTo(13.8906f)
                curveTo(12.7396f, 20.0f, 11.8073f, 19.2007f, 11.8073f, 18.2139f)
                verticalLineTo(15.7133f)
                horizontalLineTo(10.1406f)
                verticalLineTo(18.2139f)
                curveTo(10.1406f, 19.2007f, 9.2083f, 20.0f, 8.0573f, 20.0f)
                horizontalLineTo(5.55729f)
                curveTo(4.4063f, 20.0f, 3.474f, 19.2007f, 3.474f, 18.2139f)
                verticalLineTo(15.7133f)
                horizontalLineTo(1.80729f)
                curveTo(0.8854f, 15.7133f, 0.1406f, 15.0748f, 0.1406f, 14.2844f)
                curveTo(0.1406f, 13.4941f, 0.8854f, 12.8555f, 1.8073f, 12.8555f)
                // These horizontal steps all stay on y 12.8555 and move right, so together they
                // make one straight edge to x 18.0573.
                horizontalLineTo(5.55729f)
                horizontalLineTo(8.05729f)
                horizontalLineTo(13.8906f)
                horizontalLineTo(16.3906f)
                horizontalLineTo(18.0573f)
                curveTo(20.1302f, 12.8555f, 21.8073f, 11.4177f, 21.8073f, 9.6405f)
                // The three vertical steps to 8.56888, 7.13999 and 6.42554 stay on x 21.8073 and
                // move up, forming one straight edge.
                verticalLineTo(8.56888f)
                verticalLineTo(7.13999f)
                verticalLineTo(6.42554f)
                curveTo(21.8073f, 4.8493f, 23.3021f, 3.5678f, 25.1406f, 3.5678f)
                curveTo(27.901f, 3.5678f, 30.1406f, 5.4878f, 30.1406f, 7.8544f)
                verticalLineTo(8.56888f)
                curveTo(30.1406f, 10.1451f, 28.6458f, 11.4267f, 26.8073f, 11.4267f)
                horizontalLineTo(25.1406f)
                // Steps 0.0044 down from y 11.4267 back to the start y 11.4311 before closing.
                verticalLineTo(11.4311f)
                close()
                // Four curves trace an ellipse centred at (25.974, 7.8589) with half-widths of
                // about 0.833 and 0.714. It runs bottom, right, top, left, which is the opposite
                // direction to the outline around it.
                moveTo(25.974f, 8.57334f)
                curveTo(26.195f, 8.5733f, 26.4069f, 8.4981f, 26.5632f, 8.3641f)
                curveTo(26.7195f, 8.2301f, 26.8073f, 8.0484f, 26.8073f, 7.8589f)
                curveTo(26.8073f, 7.6694f, 26.7195f, 7.4877f, 26.5632f, 7.3537f)
                curveTo(26.4069f, 7.2197f, 26.195f, 7.1444f, 25.974f, 7.1444f)
                curveTo(25.7529f, 7.1444f, 25.541f, 7.2197f, 25.3847f, 7.3537f)
                curveTo(25.2284f, 7.4877f, 25.1406f, 7.6694f, 25.1406f, 7.8589f)
                curveTo(25.1406f, 8.0484f, 25.2284f, 8.2301f, 25.3847f, 8.3641f)
                curveTo(25.541f, 8.4981f, 25.7529f, 8.5733f, 25.974f, 8.5733f)
                close()
            }
        }
        .build()
        return _Turtle!!
    }

private var _Turtle: ImageVector? = null

/*
 * Builds, on first read, a 28 by 24 house outline icon as one black-filled path and caches it in a
 * file-private variable for later reads. Three contours make it up: the solid silhouette, an inset
 * copy traced the other way that hollows it out, and a door rectangle that hollows out the door.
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
import iconpack.AppIcons

val AppIcons.HouseIcon: ImageVector
        get() {
            if (_HouseIcon != null) return _HouseIcon!!
            // The default size equals the viewport, so one path unit is one dp.
            _HouseIcon = ImageVector.Builder(
            name = "house", defaultWidth = 28.0.dp, defaultHeight = 24.0.dp,
            viewportWidth = 28.0f, viewportHeight = 24.0f
        ).apply {
                path(fill = SolidColor(Color.Black), stroke = null, strokeLineWidth =
                        1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                        1.0f, pathFillType = PathFillType.NonZero) {
                    // Silhouette, traced counter-clockwise on screen from just right of the peak
                    // near (14.3,0). It goes out to the left roof overhang, in to the wall at x
                    // 3.8, and down to y 24 with corners of radius 3.75, then back up through the
                    // right overhang.
                    moveTo(14.7967f, 0.186328f)
                    curveTo(14.5154f, -0.0621f, 14.0889f, -0.0621f, 13.8029f, 0.1863f)
                    lineTo(1.05292f, 11.4363f)
                    curveTo(0.7435f, 11.7082f, 0.7107f, 12.1863f, 0.9873f, 12.4957f)
                    curveTo(1.2638f, 12.8051f, 1.7373f, 12.8379f, 2.0467f, 12.5613f)
                    lineTo(3.79979f, 11.0145f)
                    verticalLineTo(20.2488f)
                    curveTo(3.7998f, 22.3207f, 5.4779f, 23.9988f, 7.5498f, 23.9988f)
                    horizontalLineTo(21.0498f)
                    curveTo(23.1217f, 23.9988f, 24.7998f, 22.3207f, 24.7998f, 20.2488f)
                    verticalLineTo(11.0145f)
                    lineTo(26.5529f, 12.5613f)
                    curveTo(26.8623f, 12.8332f, 27.3357f, 12.8051f, 27.6123f, 12.4957f)
                    curveTo(27.8889f, 12.1863f, 27.856f, 11.7129f, 27.5467f, 11.4363f)
                    lineTo(14.7967f, 0.186328f)
                    close()
                    // Inset contour about 1.5 units inside the walls and roof, traced clockwise so
                    // it cancels the silhouette. It detours around the door, spanning x 10.55 to
                    // 18.05 and reaching up to y 13.5, which leaves that area filled.
                    moveTo(5.29979f, 20.2488f)
                    verticalLineTo(9.68789f)
                    lineTo(14.2998f, 1.74727f)
                    lineTo(23.2998f, 9.68789f)
                    verticalLineTo(20.2488f)
                    curveTo(23.2998f, 21.491f, 22.292f, 22.4988f, 21.0498f, 22.4988f)
                    horizontalLineTo(18.0498f)
                    verticalLineTo(14.9988f)
                    curveTo(18.0498f, 14.1691f, 17.3795f, 13.4988f, 16.5498f, 13.4988f)
                    horizontalLineTo(12.0498f)
                    curveTo(11.2201f, 13.4988f, 10.5498f, 14.1691f, 10.5498f, 14.9988f)
                    verticalLineTo(22.4988f)
                    horizontalLineTo(7.54979f)
                    curveTo(6.3076f, 22.4988f, 5.2998f, 21.491f, 5.2998f, 20.2488f)
                    close()
                    // Door rectangle from x 12.05 to 16.55 and y 15 to 22.5, traced the same way
                    // as the inset. It cancels the fill left by the detour, so the door shows as a
                    // frame 1.5 units wide.
                    moveTo(12.0498f, 22.4988f)
                    verticalLineTo(14.9988f)
                    horizontalLineTo(16.5498f)
                    verticalLineTo(22.4988f)
                    horizontalLineTo(12.0498f)
                    close()
                }
            }.build()
            return _HouseIcon!!
        }

/**
 * Cache read and written only by the HouseIcon getter.
 */
private var _HouseIcon: ImageVector? = null

/*
 * Provides a 14 by 14 vector icon: a black rounded square with an elliptical hole near its top.
 * The getter builds the ImageVector on first read, stores it in the internal backing field and
 * returns that stored instance on later reads.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ScaleIcon: ImageVector
    get() {
        if (_scaleIcon != null) return _scaleIcon!!
        _scaleIcon = ImageVector.Builder(
            name = "ScaleIcon",
            defaultWidth = 14.dp,
            defaultHeight = 14.dp,
            viewportWidth = 14.0f,
            viewportHeight = 14.0f,
        ).apply {
            // With even-odd filling, the ellipse drawn inside the square is counted twice and
            // stays transparent whatever its winding direction.
            path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                moveTo(0.0f, 2.456f)
                curveTo(0.0f, 1.1f, 1.1f, 0.0f, 2.456f, 0.0f)
                horizontalLineTo(11.544f)
                curveTo(12.9f, 0.0f, 14.0f, 1.1f, 14.0f, 2.456f)
                verticalLineTo(11.544f)
                curveTo(14.0f, 12.9f, 12.9f, 14.0f, 11.544f, 14.0f)
                horizontalLineTo(2.456f)
                curveTo(1.1f, 14.0f, 0.0f, 12.9f, 0.0f, 11.544f)
                verticalLineTo(2.456f)
                close()
                // Ellipse centred at (7, 3.691): horizontal radius 10.446 - 7 = 3.446, vertical
                // radius 5.535 - 3.691 = 1.844, drawn as four cubic quarter curves from its bottom
                // point.
                moveTo(7.0f, 5.535f)
                curveTo(8.904f, 5.535f, 10.446f, 4.71f, 10.446f, 3.691f)
                curveTo(10.446f, 2.673f, 8.904f, 1.848f, 7.0f, 1.848f)
                curveTo(5.097f, 1.848f, 3.555f, 2.673f, 3.555f, 3.691f)
                curveTo(3.555f, 4.71f, 5.097f, 5.535f, 7.0f, 5.535f)
                close()
            }
        }.build()
        return _scaleIcon!!
    }

internal var _scaleIcon: ImageVector? = null

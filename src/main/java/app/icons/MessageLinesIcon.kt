/*
 * Builds a chat-bubble icon with two text lines as a Compose ImageVector on a 25 by 24 viewport.
 * The result is cached in a file-private nullable field. The getter returns the cached vector when
 * set; otherwise it builds and stores it first. One filled path draws the bubble as an outline:
 * the inner edge and the outer edge are traced in opposite directions, so under NonZero fill only
 * the 1.5-unit wall between them is painted. Two rounded bars sit inside as the text lines.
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

val AppIcons.Message_lines: ImageVector
    get() {
        // Reuses the vector built by an earlier read.
        if (_Message_lines != null) {
            return _Message_lines!!
        }
        _Message_lines = ImageVector.Builder(
            name = "message-lines",
            defaultWidth = 25.dp,
            defaultHeight = 24.dp,
            viewportWidth = 25f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Inner edge of the bubble: x 2.25 to 23.25 and y 1.5 to 18, with corner radius
                // 1.5. A notch runs from (14.35, 18.3) down to (9.75, 21.75) to hollow out the
                // tail.
                moveTo(9.75f, 19.5f)
                curveTo(9.75f, 18.6703f, 9.0797f, 18.0f, 8.25f, 18.0f)
                horizontalLineTo(3.75f)
                curveTo(2.9203f, 18.0f, 2.25f, 17.3297f, 2.25f, 16.5f)
                verticalLineTo(3.0f)
                curveTo(2.25f, 2.1703f, 2.9203f, 1.5f, 3.75f, 1.5f)
                horizontalLineTo(21.75f)
                curveTo(22.5797f, 1.5f, 23.25f, 2.1703f, 23.25f, 3.0f)
                verticalLineTo(16.5f)
                curveTo(23.25f, 17.3297f, 22.5797f, 18.0f, 21.75f, 18.0f)
                horizontalLineTo(15.2484f)
                curveTo(14.925f, 18.0f, 14.6063f, 18.1031f, 14.3484f, 18.3f)
                lineTo(9.75f, 21.75f)
                verticalLineTo(19.5f)
                close()
                // Outer edge: x 0.75 to 24.75 and y 0 to 19.5, with corner radius 3. The tail
                // drops at x 8.25 to y 23.25, rounds its tip near (9.45, 23.85), and rises to
                // (15.25, 19.5).
                moveTo(3.75f, 0.0f)
                curveTo(2.0953f, 0.0f, 0.75f, 1.3453f, 0.75f, 3.0f)
                verticalLineTo(16.5f)
                curveTo(0.75f, 18.1547f, 2.0953f, 19.5f, 3.75f, 19.5f)
                horizontalLineTo(6.75f)
                horizontalLineTo(8.25f)
                verticalLineTo(21.0f)
                verticalLineTo(23.25f)
                curveTo(8.25f, 23.5359f, 8.4094f, 23.7937f, 8.6625f, 23.9203f)
                curveTo(8.9156f, 24.0469f, 9.2203f, 24.0187f, 9.45f, 23.85f)
                lineTo(15.2484f, 19.5f)
                horizontalLineTo(21.75f)
                curveTo(23.4047f, 19.5f, 24.75f, 18.1547f, 24.75f, 16.5f)
                verticalLineTo(3.0f)
                curveTo(24.75f, 1.3453f, 23.4047f, 0.0f, 21.75f, 0.0f)
                horizontalLineTo(3.75f)
                close()
                // First text line: a 1.5-thick bar from x 6.75 to 18.75, centred on y 7.5, with
                // 0.75-radius ends.
                moveTo(7.5f, 6.75f)
                curveTo(7.0875f, 6.75f, 6.75f, 7.0875f, 6.75f, 7.5f)
                curveTo(6.75f, 7.9125f, 7.0875f, 8.25f, 7.5f, 8.25f)
                horizontalLineTo(18.0f)
                curveTo(18.4125f, 8.25f, 18.75f, 7.9125f, 18.75f, 7.5f)
                curveTo(18.75f, 7.0875f, 18.4125f, 6.75f, 18.0f, 6.75f)
                horizontalLineTo(7.5f)
                close()
                // Second text line: same thickness, 4.5 units lower, and shorter, ending at x
                // 14.25.
                moveTo(7.5f, 11.25f)
                curveTo(7.0875f, 11.25f, 6.75f, 11.5875f, 6.75f, 12.0f)
                curveTo(6.75f, 12.4125f, 7.0875f, 12.75f, 7.5f, 12.75f)
                horizontalLineTo(13.5f)
                curveTo(13.9125f, 12.75f, 14.25f, 12.4125f, 14.25f, 12.0f)
                curveTo(14.25f, 11.5875f, 13.9125f, 11.25f, 13.5f, 11.25f)
                horizontalLineTo(7.5f)
                close()
            }
        }.build()
        return _Message_lines!!
    }

/**
 * Null until the first read builds the icon.
 */
@Suppress("ObjectPropertyName")
private var _Message_lines: ImageVector? = null

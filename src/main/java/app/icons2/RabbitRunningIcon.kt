/*
 * Builds a 26 by 20 vector filled with one fixed ARGB color on the first read of
 * IconGroup.RabbitRunning, caches it in a private file-level variable and returns that instance
 * afterwards. One path holds three closed subpaths: a large outline, a separate small piece below
 * its lower left edge, and a small circle inside the outline. The circle winds the opposite way to
 * the outline, and the fill type is NonZero, so the circle is left unfilled.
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

public val IconGroup.RabbitRunning: ImageVector
    get() {
        // Returns the cached vector; `!!` is needed because a mutable top-level var is not
        // smart-cast after the check.
        if (_RabbitRunning != null) {
            return _RabbitRunning!!
        }
        _RabbitRunning = Builder(name = "rabbit-running", defaultWidth =
                26.0.dp, defaultHeight = 20.0.dp, viewportWidth = 26.0f, viewportHeight =
                20.0f).apply {
            // The fill color is set in the vector as a packed ARGB value rather than Color.Black.
            path(fill = SolidColor(Color(0xFFFE5A26)), stroke = null, strokeLineWidth =
                    1.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin =
                    StrokeJoin.Miter, strokeLineMiter = 1.0f, pathFillType =
                    PathFillType.NonZero) {
                // The outline runs from the top, down the left side, along the bottom and up the
                // right side. A shoelace sum over (20.7, 0.33), (0.14, 7.86), (13.55, 18.57) and
                // (25.85, 10.17) gives a negative signed area in these y-down coordinates.
                moveTo(20.707f, 0.331611f)
                lineTo(20.6088f, 0.237881f)
                curveTo(20.3991f, 0.0326f, 20.0956f, -0.0478f, 19.8099f, 0.0281f)
                curveTo(19.5243f, 0.104f, 19.3011f, 0.3227f, 19.2252f, 0.6083f)
                lineTo(19.1895f, 0.737773f)
                curveTo(19.0422f, 1.2644f, 18.9619f, 1.7956f, 18.944f, 2.3267f)
                curveTo(20.0286f, 3.2462f, 20.8588f, 4.4602f, 21.323f, 5.8438f)
                curveTo(20.957f, 5.759f, 20.5865f, 5.7144f, 20.2071f, 5.7144f)
                curveTo(20.1804f, 5.7144f, 20.1581f, 5.7144f, 20.1313f, 5.7144f)
                curveTo(19.31f, 3.7505f, 17.6095f, 2.2598f, 15.5073f, 1.7286f)
                lineTo(15.3555f, 1.68846f)
                curveTo(15.0788f, 1.6171f, 14.7798f, 1.6617f, 14.5298f, 1.8045f)
                curveTo(14.0478f, 2.0812f, 13.8335f, 2.6749f, 14.0299f, 3.1926f)
                curveTo(14.695f, 4.9556f, 16.0072f, 6.3794f, 17.6631f, 7.1962f)
                curveTo(17.4979f, 7.4908f, 17.3774f, 7.8211f, 17.3238f, 8.1692f)
                lineTo(12.6284f, 5.49121f)
                curveTo(11.2493f, 4.7057f, 9.6871f, 4.2906f, 8.0982f, 4.2906f)
                curveTo(6.6565f, 4.2906f, 5.322f, 5.0404f, 4.5766f, 6.2723f)
                curveTo(4.1169f, 5.7144f, 3.4206f, 5.3618f, 2.644f, 5.3618f)
                curveTo(1.2648f, 5.3618f, 0.1445f, 6.4821f, 0.1445f, 7.8612f)
                curveTo(0.1445f, 9.2404f, 1.2648f, 10.3607f, 2.644f, 10.3607f)
                curveTo(3.1483f, 10.3607f, 3.617f, 10.2134f, 4.0098f, 9.9545f)
                curveTo(4.2285f, 10.7222f, 4.657f, 11.4319f, 5.2774f, 12.0032f)
                lineTo(11.6242f, 17.8234f)
                curveTo(12.1509f, 18.3054f, 12.8382f, 18.5732f, 13.5523f, 18.5732f)
                horizontalLineTo(18.7119f)
                curveTo(19.5019f, 18.5732f, 20.1402f, 17.9349f, 20.1402f, 17.1449f)
                curveTo(20.1402f, 16.3549f, 19.5019f, 15.7167f, 18.7119f, 15.7167f)
                // The three horizontal steps to 15.8554, 15.1056 and 14.4272 all stay on y
                // 15.7167, so together they draw one straight edge ending at x 14.4272.
                horizontalLineTo(15.8554f)
                horizontalLineTo(15.1056f)
                horizontalLineTo(14.4272f)
                verticalLineTo(13.7751f)
                curveTo(14.4272f, 11.8604f, 13.1596f, 10.1822f, 11.3207f, 9.6555f)
                lineTo(9.94598f, 9.26271f)
                curveTo(9.5666f, 9.1556f, 9.3479f, 8.7584f, 9.455f, 8.379f)
                curveTo(9.5621f, 7.9996f, 9.9594f, 7.7809f, 10.3388f, 7.888f)
                lineTo(11.7135f, 8.28078f)
                curveTo(14.1683f, 8.9815f, 15.8554f, 11.2221f, 15.8554f, 13.7751f)
                verticalLineTo(14.4759f)
                lineTo(18.3549f, 13.0298f)
                lineTo(18.6405f, 12.8646f)
                horizontalLineTo(23.1619f)
                curveTo(24.6482f, 12.8646f, 25.8532f, 11.6595f, 25.8532f, 10.1732f)
                curveTo(25.8532f, 9.3654f, 25.4873f, 8.5977f, 24.8624f, 8.0889f)
                lineTo(23.3181f, 6.8302f)
                curveTo(23.1128f, 6.6651f, 22.8985f, 6.5133f, 22.6709f, 6.3839f)
                curveTo(23.0458f, 4.1834f, 22.3228f, 1.9205f, 20.7115f, 0.3361f)
                // Closes the 0.0045 gap between the curve's end at (20.7115, 0.3361) and the start
                // point before close().
                lineTo(20.707f, 0.331611f)
                close()
                // This subpath lies below the outline's edge from (5.2774, 12.0032) to (11.6242,
                // 17.8234). At x 7.96 that edge is at about y 14.46, while this piece reaches only
                // up to y 16.40 there, so it draws as a separate filled piece.
                moveTo(6.49137f, 17.3815f)
                curveTo(5.8353f, 17.8189f, 5.6567f, 18.7071f, 6.0941f, 19.3632f)
                curveTo(6.5315f, 20.0193f, 7.4197f, 20.1978f, 8.0759f, 19.7604f)
                lineTo(10.129f, 18.3902f)
                lineTo(7.9598f, 16.404f)
                // Ends 0.0045 below the start y 17.3815 and steps back up to it before closing.
                lineTo(6.49137f, 17.386f)
                verticalLineTo(17.3815f)
                close()
                // Four curves trace a circle of radius 0.7141 centred at (22.2826, 9.2895),
                // running left, top, right, bottom. Its shoelace sum is positive, opposite in sign
                // to the outline's, so NonZero leaves it unfilled.
                moveTo(21.5685f, 9.28949f)
                curveTo(21.5685f, 9.1001f, 21.6437f, 8.9184f, 21.7776f, 8.7845f)
                curveTo(21.9116f, 8.6506f, 22.0932f, 8.5754f, 22.2826f, 8.5754f)
                curveTo(22.472f, 8.5754f, 22.6536f, 8.6506f, 22.7876f, 8.7845f)
                curveTo(22.9215f, 8.9184f, 22.9967f, 9.1001f, 22.9967f, 9.2895f)
                curveTo(22.9967f, 9.4789f, 22.9215f, 9.6605f, 22.7876f, 9.7945f)
                curveTo(22.6536f, 9.9284f, 22.472f, 10.0036f, 22.2826f, 10.0036f)
                curveTo(22.0932f, 10.0036f, 21.9116f, 9.9284f, 21.7776f, 9.7945f)
                curveTo(21.6437f, 9.6605f, 21.5685f, 9.4789f, 21.5685f, 9.2895f)
                close()
            }
        }
        .build()
        return _RabbitRunning!!
    }

private var _RabbitRunning: ImageVector? = null

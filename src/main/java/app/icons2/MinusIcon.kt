/*
 * Builds a 448 by 512 vector image of a horizontal bar with rounded ends, and caches it. getIcon
 * reuses cachedIcon when it is set and builds and stores the image only otherwise.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import icons.IconScope

object MinusIcon   {

    /**
     * Stores the first built image; clearing it to null makes getIcon rebuild it.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun IconScope.getIcon(): ImageVector {
        cachedIcon?.let { return it }

        // The 448 by 512 box is taller than the bar, which is 64 units high, so most of the height
        // stays empty.
        return ImageVector.Builder("MinusSolid", Dp(448.0f), Dp(512.0f), 448.0f, 512.0f).apply {
            // The bar runs from x 16 to 432 and from y 224 to 288, centered on y 256. Each end is
            // rounded with curves of radius 32, half the 64-unit height. The straight top edge is
            // 352 units long, which matches 416 minus the two 32-unit ends.
            addPath(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.NonZero,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 1.0f,
                strokeLineMiter = 1.0f,
                pathData = PathBuilder().moveTo(432.0f, 256.0f)
                    .curveToRelative(0.0f, 17.7f, -14.3f, 32.0f, -32.0f, 32.0f)
                    .lineTo(48.0f, 288.0f)
                    .curveToRelative(-17.7f, 0.0f, -32.0f, -14.3f, -32.0f, -32.0f)
                    .reflectiveCurveToRelative(14.3f, -32.0f, 32.0f, -32.0f)
                    .lineToRelative(352.0f, 0.0f)
                    .curveToRelative(17.7f, 0.0f, 32.0f, 14.3f, 32.0f, 32.0f)
                    .close().nodes
            )
        }.build().also { cachedIcon = it }
    }
}

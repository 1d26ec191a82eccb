/*
 * Builds a 448 by 512 vector image of three filled dots in a row at mid-height, and caches it.
 * getIcon builds the image only when cachedIcon is null and otherwise hands back the stored one.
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

object EllipsisIcon  {

    /**
     * Set by the first build; clearing it to null makes getIcon rebuild the image.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun IconScope.getIcon(): ImageVector {
        cachedIcon?.let { return it }

        // Width 448 and height 512 apply in both dp and viewport units, so the dots, which only
        // reach 56 units above and below y 256, leave empty space at top and bottom.
        return ImageVector.Builder("EllipsisSolid", Dp(448.0f), Dp(512.0f), 448.0f, 512.0f).apply {
            // Each dot is two arcs of radius 56 that form a full circle. Each moveToRelative
            // counts from the point that close returns to. Starting at 8,256 gives center 64.
            // Adding 160 gives start 168 and center 224. Adding 216,-56 gives 384,200, with a
            // vertical diameter down to 384,312 and center 384,256. The dots cover x 8 to 440.
            addPath(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.NonZero,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 1.0f,
                strokeLineMiter = 1.0f,
                pathData = PathBuilder().moveTo(8.0f, 256.0f)
                    .arcToRelative(56.0f, 56.0f, 0.0f, true, true, 112.0f, 0.0f)
                    .arcTo(56.0f, 56.0f, 0.0f, true, true, 8.0f, 256.0f)
                    .close()
                    .moveToRelative(160.0f, 0.0f)
                    .arcToRelative(56.0f, 56.0f, 0.0f, true, true, 112.0f, 0.0f)
                    .arcToRelative(56.0f, 56.0f, 0.0f, true, true, -112.0f, 0.0f)
                    .close()
                    .moveToRelative(216.0f, -56.0f)
                    .arcToRelative(56.0f, 56.0f, 0.0f, true, true, 0.0f, 112.0f)
                    .arcToRelative(56.0f, 56.0f, 0.0f, true, true, 0.0f, -112.0f)
                    .close().nodes
            )
        }.build().also { cachedIcon = it }
    }
}

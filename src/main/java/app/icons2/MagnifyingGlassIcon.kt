/*
 * Builds a 25 by 25 vector image of a ring with a handle running toward the lower right, and
 * caches it. getIcon returns the stored image when cachedIcon is set. Otherwise it builds the
 * single path, saves it and returns it.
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

object MagnifyingGlassIcon  {

    /**
     * Holds the built image between calls; a null value leads to a fresh build.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun IconScope.getIcon(): ImageVector {
        // This returns early so that only the first call pays for building the path.
        cachedIcon?.let { return it }

        // The image is square, 25 dp and 25 units, so one unit is one dp at default size.
        return ImageVector.Builder("magnifying-glass", Dp(25.0f), Dp(25.0f), 25.0f, 25.0f).apply {
            // Two subpaths share a NonZero fill and the same center, 10.25,10.4531. The outer one
            // is a circle of radius 9.75 (x 0.5 to 20) with the handle attached; it runs from
            // 20,10.45 down the handle to 24.06,24.27 and back, clockwise on screen. The inner
            // circle has radius 6.75 (x 3.5 to 17) and runs the other way. It therefore cuts a
            // hole and leaves a ring 3 units thick.
            addPath(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.NonZero,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 1.0f,
                strokeLineMiter = 1.0f,
                pathData = PathBuilder().moveTo(20.0f, 10.4531f)
                    .curveTo(20.0f, 12.6047f, 19.3016f, 14.5922f, 18.125f, 16.2047f)
                    .lineTo(24.0594f, 22.1437f)
                    .curveTo(24.6453f, 22.7297f, 24.6453f, 23.6813f, 24.0594f, 24.2672f)
                    .curveTo(23.4734f, 24.8531f, 22.5219f, 24.8531f, 21.9359f, 24.2672f)
                    .lineTo(16.0016f, 18.3281f)
                    .curveTo(14.3891f, 19.5094f, 12.4016f, 20.2031f, 10.25f, 20.2031f)
                    .curveTo(4.8641f, 20.2031f, 0.5f, 15.8391f, 0.5f, 10.4531f)
                    .curveTo(0.5f, 5.0672f, 4.8641f, 0.7031f, 10.25f, 0.7031f)
                    .curveTo(15.6359f, 0.7031f, 20.0f, 5.0672f, 20.0f, 10.4531f)
                    .close()
                    .moveTo(10.25f, 17.2031f)
                    .curveTo(11.1364f, 17.2031f, 12.0142f, 17.0285f, 12.8331f, 16.6893f)
                    .curveTo(13.6521f, 16.3501f, 14.3962f, 15.8529f, 15.023f, 15.2261f)
                    .curveTo(15.6498f, 14.5993f, 16.147f, 13.8552f, 16.4862f, 13.0362f)
                    .curveTo(16.8254f, 12.2173f, 17.0f, 11.3395f, 17.0f, 10.4531f)
                    .curveTo(17.0f, 9.5667f, 16.8254f, 8.689f, 16.4862f, 7.87f)
                    .curveTo(16.147f, 7.0511f, 15.6498f, 6.3069f, 15.023f, 5.6802f)
                    .curveTo(14.3962f, 5.0534f, 13.6521f, 4.5562f, 12.8331f, 4.2169f)
                    .curveTo(12.0142f, 3.8777f, 11.1364f, 3.7031f, 10.25f, 3.7031f)
                    .curveTo(9.3636f, 3.7031f, 8.4858f, 3.8777f, 7.6669f, 4.2169f)
                    .curveTo(6.8479f, 4.5562f, 6.1038f, 5.0534f, 5.477f, 5.6802f)
                    .curveTo(4.8502f, 6.3069f, 4.353f, 7.0511f, 4.0138f, 7.87f)
                    .curveTo(3.6746f, 8.689f, 3.5f, 9.5667f, 3.5f, 10.4531f)
                    .curveTo(3.5f, 11.3395f, 3.6746f, 12.2173f, 4.0138f, 13.0362f)
                    .curveTo(4.353f, 13.8552f, 4.8502f, 14.5993f, 5.477f, 15.2261f)
                    .curveTo(6.1038f, 15.8529f, 6.8479f, 16.3501f, 7.6669f, 16.6893f)
                    .curveTo(8.4858f, 17.0285f, 9.3636f, 17.2031f, 10.25f, 17.2031f)
                    .close().nodes
            )
        }.build().also { cachedIcon = it }
    }
}

/*
 * Builds a 28 by 24 vector image of a house outline, with a roof, walls and a door gap, as one
 * filled path, and caches it. getIcon returns cachedIcon when it is set. Only a null field makes
 * it run the builder, store the result and return it.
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

object HouseIcon  {

    /**
     * The first getIcon call stores the built image here and later calls return it.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun IconScope.getIcon(): ImageVector {
        cachedIcon?.let { return it }

        // The viewport and default size are both 28 by 24, so one unit is one dp at default size.
        // The roof peak near x 14.3 sits close to the middle of the 28-unit width.
        return ImageVector.Builder("house", Dp(28.0f), Dp(24.0f), 28.0f, 24.0f).apply {
            // One closed subpath traces the whole shape clockwise, starting at the right eave at
            // 27.77,11.98. It runs down the right wall to the base at y 24 and up into the door
            // notch between x 11.28 and 17.28, whose top is y 16.5. From there it continues to the
            // left wall, out to the left eave near y 11.97, up to the peak at y 0 and back. The
            // door is an indent in this outline, not a second subpath, so the fill rule never
            // affects it.
            addPath(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                pathFillType = PathFillType.NonZero,
                strokeAlpha = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineWidth = 1.0f,
                strokeLineMiter = 1.0f,
                pathData = PathBuilder().moveTo(27.7691f, 11.9766f)
                    .curveTo(27.7691f, 12.8203f, 27.066f, 13.4813f, 26.2691f, 13.4813f)
                    .horizontalLineTo(24.7691f)
                    .lineTo(24.802f, 20.9906f)
                    .curveTo(24.802f, 21.1172f, 24.7926f, 21.2437f, 24.7785f, 21.3703f)
                    .verticalLineTo(22.1297f)
                    .curveTo(24.7785f, 23.1656f, 23.9395f, 24.0047f, 22.9035f, 24.0047f)
                    .horizontalLineTo(22.1535f)
                    .curveTo(22.102f, 24.0047f, 22.0504f, 24.0047f, 21.9988f, 24.0f)
                    .curveTo(21.9332f, 24.0047f, 21.8676f, 24.0047f, 21.802f, 24.0047f)
                    .lineTo(20.2785f, 24.0f)
                    .horizontalLineTo(19.1535f)
                    .curveTo(18.1176f, 24.0f, 17.2785f, 23.1609f, 17.2785f, 22.125f)
                    .verticalLineTo(21.0f)
                    .verticalLineTo(18.0f)
                    .curveTo(17.2785f, 17.1703f, 16.6082f, 16.5f, 15.7785f, 16.5f)
                    .horizontalLineTo(12.7785f)
                    .curveTo(11.9488f, 16.5f, 11.2785f, 17.1703f, 11.2785f, 18.0f)
                    .verticalLineTo(21.0f)
                    .verticalLineTo(22.125f)
                    .curveTo(11.2785f, 23.1609f, 10.4395f, 24.0f, 9.4035f, 24.0f)
                    .horizontalLineTo(8.27852f)
                    .horizontalLineTo(6.7832f)
                    .curveTo(6.7129f, 24.0f, 6.6426f, 23.9953f, 6.5723f, 23.9906f)
                    .curveTo(6.516f, 23.9953f, 6.4598f, 24.0f, 6.4035f, 24.0f)
                    .horizontalLineTo(5.65352f)
                    .curveTo(4.6176f, 24.0f, 3.7785f, 23.1609f, 3.7785f, 22.125f)
                    .verticalLineTo(16.875f)
                    .curveTo(3.7785f, 16.8328f, 3.7785f, 16.7859f, 3.7832f, 16.7438f)
                    .verticalLineTo(13.4766f)
                    .horizontalLineTo(2.2832f)
                    .curveTo(1.4394f, 13.4766f, 0.7832f, 12.8203f, 0.7832f, 11.9719f)
                    .curveTo(0.7832f, 11.55f, 0.9238f, 11.175f, 1.2519f, 10.8469f)
                    .lineTo(13.266f, 0.375f)
                    .curveTo(13.5941f, 0.0469f, 13.9691f, 0.0f, 14.2973f, 0.0f)
                    .curveTo(14.6254f, 0.0f, 15.0004f, 0.0938f, 15.2816f, 0.3281f)
                    .lineTo(27.2535f, 10.8516f)
                    .curveTo(27.6285f, 11.1797f, 27.816f, 11.5547f, 27.7691f, 11.9766f)
                    .close().nodes
            )
        }.build().also { cachedIcon = it }
    }
}

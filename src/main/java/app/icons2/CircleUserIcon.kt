/*
 * Builds a vector image of a filled disc with a head and a shoulder shape cut out of it, and keeps
 * the result for reuse. getIcon checks cachedIcon first. Only when that is null does it run the
 * ImageVector builder, add one group holding one path, build the image, and store it before
 * returning it. Later calls get the stored image back instead of parsing the path data again.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.Dp
import icons.IconScope

/**
 * A singleton object, so every caller reads and writes the same cachedIcon.
 */
object CircleUserIcon  {

    /**
     * Holds the image built by the first getIcon call. It is public and mutable: setting it to
     * null makes the next call rebuild, and any other ImageVector stored here is returned
     * unchanged.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun IconScope.getIcon(): ImageVector {
        // A non-null cached value is returned at once, and the whole builder below is skipped.
        cachedIcon?.let { return it }

        // The default size is 27 by 26 dp over a 27 by 26 viewport, so one path unit is one dp at
        // default size. Drawn 54 dp wide, each horizontal unit becomes 2 dp.
        return ImageVector.Builder("circle-user", Dp(27.0f), Dp(26.0f), 27.0f, 26.0f).apply {
            // The group has no rotation or translation and a scale of 1. Its clip path is empty,
            // which Compose treats as no clipping, so the path draws exactly as given.
            group("",
                rotate = 0.0f,
                scaleX = 1.0f,
                scaleY = 1.0f,
                translationX = 0.0f,
                translationY = 0.0f,
                clipPathData = EmptyPath
            ) {
                // Three subpaths share one NonZero fill. The disc spans x 2 to 26 and y 1 to 25
                // (center 14,13, radius 12) and runs clockwise on screen. The shoulder shape
                // between y 16 and 22 and the head circle at 14,10.375 with radius 3.375 run the
                // other way, so their windings cancel and both become holes. Reversing either
                // inner subpath would fill it in.
                addPath(
                    fill = SolidColor(Color.Black),
                    fillAlpha = 1.0f,
                    pathFillType = PathFillType.NonZero,
                    strokeAlpha = 1.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineWidth = 1.0f,
                    strokeLineMiter = 1.0f,
                    pathData = PathBuilder().moveTo(20.7031f, 19.0094f)
                        .curveTo(19.6672f, 17.2094f, 17.7219f, 16.0f, 15.5f, 16.0f)
                        .horizontalLineTo(12.5f)
                        .curveTo(10.2781f, 16.0f, 8.3328f, 17.2094f, 7.2969f, 19.0094f)
                        .curveTo(8.9469f, 20.8469f, 11.3375f, 22.0f, 14.0f, 22.0f)
                        .curveTo(16.6625f, 22.0f, 19.0531f, 20.8422f, 20.7031f, 19.0094f)
                        .close()
                        .moveTo(2.0f, 13.0f)
                        .curveTo(2.0f, 9.8174f, 3.2643f, 6.7652f, 5.5147f, 4.5147f)
                        .curveTo(7.7652f, 2.2643f, 10.8174f, 1.0f, 14.0f, 1.0f)
                        .curveTo(17.1826f, 1.0f, 20.2348f, 2.2643f, 22.4853f, 4.5147f)
                        .curveTo(24.7357f, 6.7652f, 26.0f, 9.8174f, 26.0f, 13.0f)
                        .curveTo(26.0f, 16.1826f, 24.7357f, 19.2348f, 22.4853f, 21.4853f)
                        .curveTo(20.2348f, 23.7357f, 17.1826f, 25.0f, 14.0f, 25.0f)
                        .curveTo(10.8174f, 25.0f, 7.7652f, 23.7357f, 5.5147f, 21.4853f)
                        .curveTo(3.2643f, 19.2348f, 2.0f, 16.1826f, 2.0f, 13.0f)
                        .close()
                        .moveTo(14.0f, 13.75f)
                        .curveTo(14.8951f, 13.75f, 15.7535f, 13.3944f, 16.3865f, 12.7615f)
                        .curveTo(17.0194f, 12.1285f, 17.375f, 11.2701f, 17.375f, 10.375f)
                        .curveTo(17.375f, 9.4799f, 17.0194f, 8.6214f, 16.3865f, 7.9885f)
                        .curveTo(15.7535f, 7.3556f, 14.8951f, 7.0f, 14.0f, 7.0f)
                        .curveTo(13.1049f, 7.0f, 12.2465f, 7.3556f, 11.6135f, 7.9885f)
                        .curveTo(10.9806f, 8.6214f, 10.625f, 9.4799f, 10.625f, 10.375f)
                        .curveTo(10.625f, 11.2701f, 10.9806f, 12.1285f, 11.6135f, 12.7615f)
                        .curveTo(12.2465f, 13.3944f, 13.1049f, 13.75f, 14.0f, 13.75f)
                        .close().nodes
                )
            }
        }.build().also { cachedIcon = it }
    }
}

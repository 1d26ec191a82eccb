/*
 * Lazily builds and caches a filled vector icon on a 22 by 25 viewport, exposed as an extension
 * property on AppIcons. On first access the getter opens an identity group and traces three closed
 * subpaths, adding them as one path with no stroke. It then closes the group with clearGroup and
 * builds the ImageVector into utensilsIcon, which later accesses return directly.
 */
package app.icons2

import app.icons.AppIcons
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.unit.dp

// Built on first access and reused afterwards.
@JvmField
public var utensilsIcon: ImageVector? = null

public val AppIcons.Utensils: ImageVector
    get() {
        if (utensilsIcon != null) {
            return utensilsIcon!!
        }
        utensilsIcon = ImageVector.Builder("utensils", 22.dp, 25.dp, 22.0f, 25.0f).apply {
            // The path is drawn inside an unnamed group without clipping.
            addGroup("", 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, EmptyPath)
            val fill = SolidColor(Color(4278190080L))
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Miter
            val fillType = PathFillType.NonZero
            // Outline of the icon in viewport coordinates.
            val path = PathBuilder().apply {
                // The right-hand shape spans x 14.05 to 21.55. Its lower part narrows to 3 units,
                // from 18.55 to 21.55, and ends in a rounded tip at y 24.7.
                moveTo(20.0469f, 0.703125f)
                curveTo(19.2969f, 0.7031f, 14.0469f, 2.2031f, 14.0469f, 8.9531f)
                verticalLineTo(14.2031f)
                curveTo(14.0469f, 15.8578f, 15.3922f, 17.2031f, 17.0469f, 17.2031f)
                horizontalLineTo(18.5469f)
                verticalLineTo(23.2031f)
                curveTo(18.5469f, 24.0328f, 19.2172f, 24.7031f, 20.0469f, 24.7031f)
                curveTo(20.8766f, 24.7031f, 21.5469f, 24.0328f, 21.5469f, 23.2031f)
                // These three vertical segments along x 21.5469 run up from y 17.2 to 2.2 as one
                // straight edge.
                verticalLineTo(17.2031f)
                verticalLineTo(11.9531f)
                verticalLineTo(2.20312f)
                curveTo(21.5469f, 1.3734f, 20.8766f, 0.7031f, 20.0469f, 0.7031f)
                close()
                // The left-hand shape spans x 0.55 to 11.05. Its lower part, from x 4.30 to 7.30,
                // runs down to a rounded tip at y 24.7, level with the right shape's tip.
                moveTo(3.54688f, 1.45312f)
                curveTo(3.5469f, 1.0688f, 3.2609f, 0.75f, 2.8766f, 0.7078f)
                curveTo(2.4922f, 0.6656f, 2.15f, 0.9187f, 2.0656f, 1.2891f)
                lineTo(0.645312f, 7.67813f)
                curveTo(0.5797f, 7.9734f, 0.5469f, 8.2734f, 0.5469f, 8.5734f)
                curveTo(0.5469f, 10.725f, 2.1922f, 12.4922f, 4.2969f, 12.6844f)
                verticalLineTo(23.2031f)
                curveTo(4.2969f, 24.0328f, 4.9672f, 24.7031f, 5.7969f, 24.7031f)
                curveTo(6.6266f, 24.7031f, 7.2969f, 24.0328f, 7.2969f, 23.2031f)
                verticalLineTo(12.6844f)
                curveTo(9.4016f, 12.4922f, 11.0469f, 10.725f, 11.0469f, 8.5734f)
                curveTo(11.0469f, 8.2734f, 11.0141f, 7.9734f, 10.9484f, 7.6781f)
                lineTo(9.52813f, 1.28906f)
                curveTo(9.4437f, 0.9141f, 9.0922f, 0.6656f, 8.7125f, 0.7078f)
                curveTo(8.3328f, 0.75f, 8.0469f, 1.0688f, 8.0469f, 1.4531f)
                // The top edge cuts two narrow notches down to y 8.2, near x 7.6 and 4.0,
                // separated by a peak at (5.8,0.7).
                verticalLineTo(7.74375f)
                curveTo(8.0469f, 7.9969f, 7.8406f, 8.2031f, 7.5875f, 8.2031f)
                curveTo(7.3484f, 8.2031f, 7.1516f, 8.0203f, 7.1281f, 7.7813f)
                lineTo(6.54219f, 1.3875f)
                curveTo(6.5094f, 0.9984f, 6.1859f, 0.7031f, 5.7969f, 0.7031f)
                curveTo(5.4078f, 0.7031f, 5.0844f, 0.9984f, 5.0516f, 1.3875f)
                lineTo(4.47031f, 7.78125f)
                curveTo(4.4469f, 8.0203f, 4.25f, 8.2031f, 4.0109f, 8.2031f)
                curveTo(3.7578f, 8.2031f, 3.5516f, 7.9969f, 3.5516f, 7.7438f)
                lineTo(3.54688f, 1.45312f)
                close()
                // This third subpath is a sliver about 0.03 units wide and tall near (5.8,8.56).
                moveTo(5.81094f, 8.57812f)
                horizontalLineTo(5.79688f)
                horizontalLineTo(5.78281f)
                lineTo(5.79688f, 8.54531f)
                lineTo(5.81094f, 8.57812f)
                close()
            }
            addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
            // clearGroup pops the group opened by addGroup, so the builder is back at its root
            // before build.
            clearGroup()
        }.build()
        return utensilsIcon!!
    }

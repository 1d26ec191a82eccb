/*
 * Builds a 512 by 512 vector image of a solid disc with an X cut through it, and caches it in
 * cachedIcon. getIcon returns the cached image when one is present. Otherwise it adds a single
 * path to a fresh builder, builds it, stores it and returns it.
 */
package app.icons2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import icons.IconScope

object CircleXmarkIcon{

    /**
     * The first getIcon call fills this field and later calls read it; a null value forces a
     * rebuild.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun IconScope.getIcon(): ImageVector {
        // When an image is already stored, the path data below is never parsed again.
        cachedIcon?.let { return it }

        // The default size equals the viewport, 512 dp square, so path units map one to one onto
        // dp.
        return ImageVector.Builder("CircleXmarkSolid", Dp(512.0f), Dp(512.0f), 512.0f, 512.0f).apply {
            // DefaultFillType is NonZero. The disc is two radius-256 arcs: from 256,512 up to
            // 256,0, then back by a relative 0,512, giving center 256,256. Its arcs have sweep
            // false, so they run counterclockwise on screen. The X outline starting at 175,175
            // runs clockwise, so it becomes a hole. Each straight leg moves 47 units on both axes
            // between rounded ends built from 9.4 and 24.6 offsets.
            addPath(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = DefaultFillType,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathData = PathBuilder().moveTo(256.0f, 512.0f)
                    .arcTo(256.0f, 256.0f, 0.0f, true, false, 256.0f, 0.0f)
                    .arcToRelative(256.0f, 256.0f, 0.0f, true, false, 0.0f, 512.0f)
                    .close()
                    .moveTo(175.0f, 175.0f)
                    .curveToRelative(9.4f, -9.4f, 24.6f, -9.4f, 33.9f, 0.0f)
                    .lineToRelative(47.0f, 47.0f)
                    .lineToRelative(47.0f, -47.0f)
                    .curveToRelative(9.4f, -9.4f, 24.6f, -9.4f, 33.9f, 0.0f)
                    .reflectiveCurveToRelative(9.4f, 24.6f, 0.0f, 33.9f)
                    .lineToRelative(-47.0f, 47.0f)
                    .lineToRelative(47.0f, 47.0f)
                    .curveToRelative(9.4f, 9.4f, 9.4f, 24.6f, 0.0f, 33.9f)
                    .reflectiveCurveToRelative(-24.6f, 9.4f, -33.9f, 0.0f)
                    .lineToRelative(-47.0f, -47.0f)
                    .lineToRelative(-47.0f, 47.0f)
                    .curveToRelative(-9.4f, 9.4f, -24.6f, 9.4f, -33.9f, 0.0f)
                    .reflectiveCurveToRelative(-9.4f, -24.6f, 0.0f, -33.9f)
                    .lineToRelative(47.0f, -47.0f)
                    .lineToRelative(-47.0f, -47.0f)
                    .curveToRelative(-9.4f, -9.4f, -9.4f, -24.6f, 0.0f, -33.9f)
                    .close().nodes
            )
        }.build().also { cachedIcon = it }
    }
}

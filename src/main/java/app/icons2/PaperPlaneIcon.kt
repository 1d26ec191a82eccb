/*
 * Builds a 512 by 512 vector image of a paper plane as one filled outline, and caches it. getIcon
 * returns cachedIcon when one is stored. Otherwise it builds the path, stores the result and
 * returns it.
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

object PaperPlaneIcon {

    /**
     * The first getIcon call fills this field and later calls return it; setting it to null forces
     * a rebuild.
     */
    @JvmField
    var cachedIcon: ImageVector? = null

    @JvmStatic
    fun IconScope.getIcon(): ImageVector {
        // A stored image is returned before any path data is parsed.
        cachedIcon?.let { return it }

        // The default size equals the viewport, 512 dp square, so units map one to one onto dp.
        return ImageVector.Builder("PaperPlaneSolid", Dp(512.0f), Dp(512.0f), 512.0f, 512.0f).apply {
            // The fill is opaque black, with NonZero as DefaultFillType. A single closed subpath
            // starts at the nose, 498.1,5.6, and its first curve ends at 511.6,36.8. The fold line
            // is an inward dent that runs from 331.8,202.8 to 106,360.8, not a second subpath, so
            // the fill rule never cuts it out. The tail at x 160 ends in curves reaching down to y
            // 480.
            addPath(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                pathFillType = DefaultFillType,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathData = PathBuilder().moveTo(498.1f, 5.6f)
                    .curveToRelative(10.1f, 7.0f, 15.4f, 19.1f, 13.5f, 31.2f)
                    .lineToRelative(-64.0f, 416.0f)
                    .curveToRelative(-1.5f, 9.7f, -7.4f, 18.2f, -16.0f, 23.0f)
                    .reflectiveCurveToRelative(-18.9f, 5.4f, -28.0f, 1.6f)
                    .lineTo(284.0f, 427.7f)
                    .lineToRelative(-68.5f, 74.1f)
                    .curveToRelative(-8.9f, 9.7f, -22.9f, 12.9f, -35.2f, 8.1f)
                    .reflectiveCurveTo(160.0f, 493.2f, 160.0f, 480.0f)
                    .lineToRelative(0.0f, -83.6f)
                    .curveToRelative(0.0f, -4.0f, 1.5f, -7.8f, 4.2f, -10.8f)
                    .lineTo(331.8f, 202.8f)
                    .curveToRelative(5.8f, -6.3f, 5.6f, -16.0f, -0.4f, -22.0f)
                    .reflectiveCurveToRelative(-15.7f, -6.4f, -22.0f, -0.7f)
                    .lineTo(106.0f, 360.8f)
                    .lineTo(17.7f, 316.6f)
                    .curveTo(7.1f, 311.3f, 0.3f, 300.7f, 0.0f, 288.9f)
                    .reflectiveCurveToRelative(5.9f, -22.8f, 16.1f, -28.7f)
                    .lineToRelative(448.0f, -256.0f)
                    .curveToRelative(10.7f, -6.1f, 23.9f, -5.5f, 34.0f, 1.4f)
                    .close().nodes
            )
        }.build().also { cachedIcon = it }
    }

}

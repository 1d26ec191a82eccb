/*
 * Builds a glyph of a hollow round-topped shell with a cap beneath and six short bars around it,
 * as a Compose ImageVector created on first read and cached in the file-private icon field. All
 * outlines share one path with a single fill color. The bars, shell and highlight are each one
 * closed loop and fill directly. Only the cap relies on the NonZero rule, where an inner lens
 * wound against the cap outline becomes a hole.
 */
package app.icons

import app.iconpack.AppIcons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val AppIcons.LightbulbOn: ImageVector
    get() {
        // Reuses the built vector after the first call. The !! is needed because a mutable
        // top-level property cannot be smart-cast.
        if (icon != null) {
            return icon!!
        }

        // The default size equals the 30 by 24 viewport, so one path unit maps to one dp.
        icon = Builder(
            name = "lightbulb-on",
            defaultWidth = 30.dp,
            defaultHeight = 24.dp,
            viewportWidth = 30f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF0094FF)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 1f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1f,
                pathFillType = PathFillType.NonZero
            ) {
                // First of six bars about 1.5 units thick, each with two cubic curves rounding
                // each end and straight sides between them. This one runs diagonally from near
                // (2.25, 0.75) to (5.25, 2.25). The others repeat it on the upper right, both
                // sides and the lower corners.
                moveTo(2.5875f, 0.082511f)
                curveTo(2.2172f, -0.105f, 1.7672f, 0.0497f, 1.5797f, 0.42f)
                curveTo(1.3922f, 0.7903f, 1.5469f, 1.2403f, 1.9172f, 1.4278f)
                lineTo(4.91719f, 2.92782f)
                curveTo(5.2875f, 3.1153f, 5.7375f, 2.9606f, 5.925f, 2.5903f)
                curveTo(6.1125f, 2.22f, 5.9578f, 1.77f, 5.5875f, 1.5825f)
                lineTo(2.5875f, 0.082511f)
                close()
                moveTo(28.0875f, 1.42314f)
                curveTo(28.4578f, 1.2356f, 28.6078f, 0.7856f, 28.425f, 0.4153f)
                curveTo(28.2422f, 0.045f, 27.7875f, -0.105f, 27.4172f, 0.0778f)
                lineTo(24.4172f, 1.57782f)
                curveTo(24.0469f, 1.7653f, 23.8969f, 2.2153f, 24.0797f, 2.5856f)
                curveTo(24.2625f, 2.956f, 24.7172f, 3.1059f, 25.0875f, 2.9231f)
                lineTo(28.0875f, 1.42314f)
                close()
                // Left horizontal bar, x 0..4.5 and y 7.5..9.0, whose half-round ends have radius
                // 0.75. The bar at x 25.5..30 follows the same steps.
                moveTo(0.75f, 7.50282f)
                curveTo(0.3375f, 7.5028f, 0.0f, 7.8403f, 0.0f, 8.2528f)
                curveTo(0.0f, 8.6653f, 0.3375f, 9.0028f, 0.75f, 9.0028f)
                horizontalLineTo(3.75f)
                curveTo(4.1625f, 9.0028f, 4.5f, 8.6653f, 4.5f, 8.2528f)
                curveTo(4.5f, 7.8403f, 4.1625f, 7.5028f, 3.75f, 7.5028f)
                horizontalLineTo(0.75f)
                close()
                moveTo(26.25f, 7.50282f)
                curveTo(25.8375f, 7.5028f, 25.5f, 7.8403f, 25.5f, 8.2528f)
                curveTo(25.5f, 8.6653f, 25.8375f, 9.0028f, 26.25f, 9.0028f)
                horizontalLineTo(29.25f)
                curveTo(29.6625f, 9.0028f, 30.0f, 8.6653f, 30.0f, 8.2528f)
                curveTo(30.0f, 7.8403f, 29.6625f, 7.5028f, 29.25f, 7.5028f)
                horizontalLineTo(26.25f)
                close()
                moveTo(5.5875f, 14.9231f)
                curveTo(5.9578f, 14.7356f, 6.1078f, 14.2856f, 5.925f, 13.9153f)
                curveTo(5.7422f, 13.545f, 5.2875f, 13.395f, 4.9172f, 13.5778f)
                lineTo(1.91719f, 15.0778f)
                curveTo(1.5469f, 15.2653f, 1.3969f, 15.7153f, 1.5797f, 16.0856f)
                curveTo(1.7625f, 16.4559f, 2.2172f, 16.6059f, 2.5875f, 16.4231f)
                lineTo(5.5875f, 14.9231f)
                close()
                moveTo(25.0875f, 13.5825f)
                curveTo(24.7172f, 13.395f, 24.2672f, 13.5497f, 24.0797f, 13.92f)
                curveTo(23.8922f, 14.2903f, 24.0469f, 14.7403f, 24.4172f, 14.9278f)
                lineTo(27.4172f, 16.4278f)
                curveTo(27.7875f, 16.6153f, 28.2375f, 16.4606f, 28.425f, 16.0903f)
                curveTo(28.6125f, 15.72f, 28.4578f, 15.27f, 28.0875f, 15.0825f)
                lineTo(25.0875f, 13.5825f)
                close()
                // The shell is one loop. It runs down the inner right side to y about 18 and
                // across about 1.52 units. It then climbs the outer side, crosses the outer top
                // arc of radius 8.25 around (15, 8.25) and comes down the left. Finally it returns
                // along the inner arc of radius 6.75, giving a 1.5-unit band with no hole rule.
                moveTo(21.75f, 8.25282f)
                curveTo(21.75f, 9.6872f, 21.3047f, 11.0091f, 20.5453f, 12.1013f)
                curveTo(20.3531f, 12.3778f, 20.1375f, 12.6778f, 19.9078f, 12.9919f)
                curveTo(19.3125f, 13.8122f, 18.6375f, 14.7356f, 18.1266f, 15.6684f)
                curveTo(17.7094f, 16.4278f, 17.4844f, 17.2294f, 17.3672f, 18.0075f)
                horizontalLineTo(18.8859f)
                curveTo(18.9891f, 17.445f, 19.1625f, 16.8966f, 19.4391f, 16.3903f)
                curveTo(19.9031f, 15.5466f, 20.4797f, 14.7544f, 21.0563f, 13.9622f)
                curveTo(21.3f, 13.6294f, 21.5438f, 13.2966f, 21.7781f, 12.9591f)
                curveTo(22.7063f, 11.6231f, 23.25f, 10.0059f, 23.25f, 8.2575f)
                curveTo(23.25f, 3.6966f, 19.5562f, 0.0028f, 15.0f, 0.0028f)
                curveTo(10.4438f, 0.0028f, 6.75f, 3.6966f, 6.75f, 8.2528f)
                curveTo(6.75f, 10.0013f, 7.2938f, 11.6231f, 8.2219f, 12.9544f)
                curveTo(8.4563f, 13.2919f, 8.7f, 13.6247f, 8.9437f, 13.9575f)
                curveTo(9.5203f, 14.745f, 10.0969f, 15.5372f, 10.5609f, 16.3856f)
                curveTo(10.8375f, 16.8919f, 11.0109f, 17.4403f, 11.1141f, 18.0028f)
                horizontalLineTo(12.6328f)
                curveTo(12.5156f, 17.2247f, 12.2906f, 16.4231f, 11.8734f, 15.6638f)
                curveTo(11.3625f, 14.7263f, 10.6875f, 13.8028f, 10.0922f, 12.9872f)
                curveTo(9.8625f, 12.6731f, 9.6469f, 12.3778f, 9.4547f, 12.0966f)
                curveTo(8.6953f, 11.0091f, 8.25f, 9.6872f, 8.25f, 8.2528f)
                curveTo(8.25f, 4.5263f, 11.2734f, 1.5028f, 15.0f, 1.5028f)
                curveTo(18.7266f, 1.5028f, 21.75f, 4.5263f, 21.75f, 8.2528f)
                close()
                // Highlight: an arc of radius 3.75 from (11.25, 8.25) to (15, 4.5), then a rounded
                // end. It returns along radius 5.25 to (9.75, 8.25), forming a 1.5-unit quarter
                // band.
                moveTo(11.25f, 8.25282f)
                curveTo(11.25f, 6.181f, 12.9281f, 4.5028f, 15.0f, 4.5028f)
                curveTo(15.4125f, 4.5028f, 15.75f, 4.1653f, 15.75f, 3.7528f)
                curveTo(15.75f, 3.3403f, 15.4125f, 3.0028f, 15.0f, 3.0028f)
                curveTo(12.0984f, 3.0028f, 9.75f, 5.3513f, 9.75f, 8.2528f)
                curveTo(9.75f, 8.6653f, 10.0875f, 9.0028f, 10.5f, 9.0028f)
                curveTo(10.9125f, 9.0028f, 11.25f, 8.6653f, 11.25f, 8.2528f)
                close()
                // Lens from (15, 22.5) up to y 21, between x 12.88 and 17.12. It is wound opposite
                // to the cap outline that follows, so it cuts an opening in the cap.
                moveTo(15.0f, 22.5028f)
                curveTo(14.0203f, 22.5028f, 13.1859f, 21.8747f, 12.8766f, 21.0028f)
                horizontalLineTo(17.1188f)
                curveTo(16.8094f, 21.8747f, 15.975f, 22.5028f, 14.9953f, 22.5028f)
                horizontalLineTo(15.0f)
                close()
                // Cap outline spanning x 11.25..18.75 from y 19.5 down to about 24. It has a
                // bottom arc of radius 3.75 and 0.5-unit top corners.
                moveTo(11.25f, 20.0044f)
                verticalLineTo(20.2528f)
                curveTo(11.25f, 22.3247f, 12.9281f, 24.0028f, 15.0f, 24.0028f)
                curveTo(17.0719f, 24.0028f, 18.75f, 22.3247f, 18.75f, 20.2528f)
                verticalLineTo(20.0044f)
                curveTo(18.75f, 19.7278f, 18.525f, 19.5028f, 18.2484f, 19.5028f)
                horizontalLineTo(11.7469f)
                curveTo(11.4703f, 19.5028f, 11.2453f, 19.7278f, 11.2453f, 20.0044f)
                horizontalLineTo(11.25f)
                close()
            }
        }.build()

        return icon!!
    }

/**
 * File-private cache, separate from the fields of the same name in the other icon files.
 */
private var icon: ImageVector? = null

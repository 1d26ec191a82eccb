/*
 * Builds a 25 by 24 dp face icon once and caches it in a file-level field for every later read of
 * AppIcons.FaceSmile. Its single path is filled with NonZero from five closed subpaths. An inner
 * and an outer circle centred on (12.75,12) wind in opposite turns and leave a 1.5-unit ring. A
 * mouth band and two eyes lie inside the inner circle, where the ring's windings cancel, so they
 * fill on their own.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.iconset.AppIcons

/**
 * Set once by the getter below and returned as is on every later access.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.FaceSmile: ImageVector get() {
    val existing = cachedIcon
    if (existing != null) return existing

    val icon = ImageVector.Builder(
        name = "face-smile",
        defaultWidth = 25.dp,
        defaultHeight = 24.dp,
        viewportWidth = 25f,
        viewportHeight = 24f
    ).apply {
        val fillBrush = SolidColor(Color.Black)

        addPath(
            pathData = PathData {
                // Inner circle of radius 10.5 built from eight cubic segments through the axis
                // points and the 45-degree points, e.g. 12.75 + 10.5 × 0.7071 ≈ 20.1746. It runs
                // right, top, left, bottom, which is counterclockwise on screen.
                moveTo(23.25f, 12f)
                curveTo(23.25f, 9.2152f, 22.1438f, 6.5445f, 20.1746f, 4.5754f)
                curveTo(18.2055f, 2.6063f, 15.5348f, 1.5f, 12.75f, 1.5f)
                curveTo(9.9652f, 1.5f, 7.2945f, 2.6063f, 5.3254f, 4.5754f)
                curveTo(3.3563f, 6.5445f, 2.25f, 9.2152f, 2.25f, 12f)
                curveTo(2.25f, 14.7848f, 3.3563f, 17.4555f, 5.3254f, 19.4246f)
                curveTo(7.2945f, 21.3938f, 9.9652f, 22.5f, 12.75f, 22.5f)
                curveTo(15.5348f, 22.5f, 18.2055f, 21.3938f, 20.1746f, 19.4246f)
                curveTo(22.1438f, 17.4555f, 23.25f, 14.7848f, 23.25f, 12f)
                close()
                // Outer circle of radius 12 traced left, top, right, bottom, which is clockwise,
                // so its winding cancels the inner circle's everywhere inside radius 10.5.
                moveTo(0.75f, 12f)
                curveTo(0.75f, 8.8174f, 2.0143f, 5.7652f, 4.2647f, 3.5147f)
                curveTo(6.5152f, 1.2643f, 9.5674f, 0f, 12.75f, 0f)
                curveTo(15.9326f, 0f, 18.9848f, 1.2643f, 21.2353f, 3.5147f)
                curveTo(23.4857f, 5.7652f, 24.75f, 8.8174f, 24.75f, 12f)
                curveTo(24.75f, 15.1826f, 23.4857f, 18.2348f, 21.2353f, 20.4853f)
                curveTo(18.9848f, 22.7357f, 15.9326f, 24f, 12.75f, 24f)
                curveTo(9.5674f, 24f, 6.5152f, 22.7357f, 4.2647f, 20.4853f)
                curveTo(2.0143f, 18.2348f, 0.75f, 15.1826f, 0.75f, 12f)
                close()
                // Mouth band: an upper curve through (12.75,17.25) and a lower one through
                // (12.75,18.75), joined by small rounded ends at both sides, so the band is 1.5
                // thick. close() spans the tiny gap back to the start point.
                moveTo(8.44219f, 15.2578f)
                curveTo(9.2813f, 16.2281f, 10.7156f, 17.25f, 12.75f, 17.25f)
                curveTo(14.7844f, 17.25f, 16.2187f, 16.2281f, 17.0578f, 15.2578f)
                curveTo(17.3297f, 14.9438f, 17.8031f, 14.9109f, 18.1172f, 15.1828f)
                curveTo(18.4312f, 15.4547f, 18.4641f, 15.9281f, 18.1922f, 16.2422f)
                curveTo(17.1469f, 17.4422f, 15.3328f, 18.75f, 12.75f, 18.75f)
                curveTo(10.1672f, 18.75f, 8.3531f, 17.4422f, 7.3078f, 16.2422f)
                curveTo(7.0359f, 15.9281f, 7.0687f, 15.4547f, 7.3828f, 15.1828f)
                curveTo(7.6969f, 14.9109f, 8.1703f, 14.9438f, 8.4422f, 15.2578f)
                close()
                // Left eye: a circle of radius 1.125 about (9.0188,9.75), traced clockwise from
                // its leftmost point in four quarter turns of two curves each.
                moveTo(7.89375f, 9.75f)
                curveTo(7.8937f, 9.4516f, 8.0123f, 9.1655f, 8.2233f, 8.9545f)
                curveTo(8.4342f, 8.7435f, 8.7204f, 8.625f, 9.0188f, 8.625f)
                curveTo(9.3171f, 8.625f, 9.6033f, 8.7435f, 9.8142f, 8.9545f)
                curveTo(10.0252f, 9.1655f, 10.1437f, 9.4516f, 10.1437f, 9.75f)
                curveTo(10.1437f, 10.0484f, 10.0252f, 10.3345f, 9.8142f, 10.5455f)
                curveTo(9.6033f, 10.7565f, 9.3171f, 10.875f, 9.0188f, 10.875f)
                curveTo(8.7204f, 10.875f, 8.4342f, 10.7565f, 8.2233f, 10.5455f)
                curveTo(8.0123f, 10.3345f, 7.8937f, 10.0484f, 7.8937f, 9.75f)
                close()
                // Right eye: same radius about (16.5187,9.75), starting from its top point instead
                // of its leftmost one.
                moveTo(16.5187f, 8.625f)
                curveTo(16.8171f, 8.625f, 17.1033f, 8.7435f, 17.3142f, 8.9545f)
                curveTo(17.5252f, 9.1655f, 17.6437f, 9.4516f, 17.6437f, 9.75f)
                curveTo(17.6437f, 10.0484f, 17.5252f, 10.3345f, 17.3142f, 10.5455f)
                curveTo(17.1033f, 10.7565f, 16.8171f, 10.875f, 16.5187f, 10.875f)
                curveTo(16.2204f, 10.875f, 15.9342f, 10.7565f, 15.7233f, 10.5455f)
                curveTo(15.5123f, 10.3345f, 15.3937f, 10.0484f, 15.3937f, 9.75f)
                curveTo(15.3937f, 9.4516f, 15.5123f, 9.1655f, 15.7233f, 8.9545f)
                curveTo(15.9342f, 8.7435f, 16.2204f, 8.625f, 16.5187f, 8.625f)
                close()
            },

            fill = fillBrush,
            fillAlpha = 1f,

            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero
        )
    }.build()

    cachedIcon = icon
    return icon
}

/*
 * Builds a 27 by 26 dp user-in-circle icon once and caches it in a file-level field for later
 * reads of AppIcons.UserCircle. Its one path sits in a group with identity rotation, scale and
 * translation and EmptyPath as the clip. Five closed subpaths are filled with NonZero. An outer
 * circle of radius 12 about (14,13) minus two clockwise holes leaves a 1.5-unit ring and a
 * shoulder line. Two opposite-wound circles form a head ring.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.EmptyPath
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.iconset.AppIcons

private var cachedIcon: ImageVector? = null

public val AppIcons.UserCircle: ImageVector get() {
    val existing = cachedIcon
    if (existing != null) return existing

    val icon = ImageVector.Builder(
        name = "circle-user",
        defaultWidth = 27.dp,
        defaultHeight = 26.dp,
        viewportWidth = 27f,
        viewportHeight = 26f
    ).apply {
        // Opens the group that clearGroup below closes; the path added between these calls becomes
        // the group's child.
        addGroup(
            name = "",
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            translationX = 0f,
            translationY = 0f,
            clipPathData = EmptyPath
        )

        val fillBrush = SolidColor(Color.Black)

        addPath(
            pathData = PathData {
                // Upper hole, clockwise: the inner circle of radius 10.5 cut off below by the
                // shoulder curve, whose top runs along y 16 from x 12.5 to 15.5.
                moveTo(21.3172f, 20.5281f)
                curveTo(20.6609f, 17.9266f, 18.3078f, 16f, 15.5f, 16f)
                horizontalLineTo(12.5f)
                curveTo(9.6922f, 16f, 7.3391f, 17.9266f, 6.6828f, 20.5281f)
                curveTo(4.7188f, 18.6203f, 3.5f, 15.9531f, 3.5f, 13f)
                curveTo(3.5f, 7.2016f, 8.2016f, 2.5f, 14f, 2.5f)
                curveTo(19.7984f, 2.5f, 24.5f, 7.2016f, 24.5f, 13f)
                curveTo(24.5f, 15.9531f, 23.2812f, 18.6203f, 21.3172f, 20.5281f)
                close()
                // Lower hole, also clockwise: the bottom of the inner circle under a curve whose
                // top is y 17.5, so the shoulder band left between the holes is 1.5 thick.
                moveTo(19.9813f, 21.625f)
                curveTo(18.2891f, 22.8062f, 16.2266f, 23.5f, 14f, 23.5f)
                curveTo(11.7734f, 23.5f, 9.7109f, 22.8062f, 8.0141f, 21.6297f)
                curveTo(8.2016f, 19.3188f, 10.1375f, 17.5f, 12.5f, 17.5f)
                horizontalLineTo(15.5f)
                curveTo(17.8625f, 17.5f, 19.7938f, 19.3188f, 19.9859f, 21.6297f)
                lineTo(19.9813f, 21.625f)
                close()
                // Outer circle of radius 12, counterclockwise, so the clockwise holes cancel it
                // and only the ring and the shoulder band fill.
                moveTo(14f, 25f)
                curveTo(17.1826f, 25f, 20.2348f, 23.7357f, 22.4853f, 21.4853f)
                curveTo(24.7357f, 19.2348f, 26f, 16.1826f, 26f, 13f)
                curveTo(26f, 9.8174f, 24.7357f, 6.7652f, 22.4853f, 4.5147f)
                curveTo(20.2348f, 2.2643f, 17.1826f, 1f, 14f, 1f)
                curveTo(10.8174f, 1f, 7.7652f, 2.2643f, 5.5147f, 4.5147f)
                curveTo(3.2643f, 6.7652f, 2f, 9.8174f, 2f, 13f)
                curveTo(2f, 16.1826f, 3.2643f, 19.2348f, 5.5147f, 21.4853f)
                curveTo(7.7652f, 23.7357f, 10.8174f, 25f, 14f, 25f)
                close()
                // Head inner circle of radius 2.25 about (14,10.75), clockwise. It lies in the
                // upper hole, as does the next circle.
                moveTo(14f, 13f)
                curveTo(13.4033f, 13f, 12.831f, 12.7629f, 12.409f, 12.341f)
                curveTo(11.9871f, 11.919f, 11.75f, 11.3467f, 11.75f, 10.75f)
                curveTo(11.75f, 10.1533f, 11.9871f, 9.581f, 12.409f, 9.159f)
                curveTo(12.831f, 8.737f, 13.4033f, 8.5f, 14f, 8.5f)
                curveTo(14.5967f, 8.5f, 15.169f, 8.737f, 15.591f, 9.159f)
                curveTo(16.0129f, 9.581f, 16.25f, 10.1533f, 16.25f, 10.75f)
                curveTo(16.25f, 11.3467f, 16.0129f, 11.919f, 15.591f, 12.341f)
                curveTo(15.169f, 12.7629f, 14.5967f, 13f, 14f, 13f)
                close()
                // Head outer circle of radius 3.75 about (14,10.75), counterclockwise, so the
                // space between the two head circles fills as a 1.5-wide ring.
                moveTo(10.25f, 10.75f)
                curveTo(10.25f, 11.7446f, 10.6451f, 12.6984f, 11.3483f, 13.4017f)
                curveTo(12.0516f, 14.1049f, 13.0054f, 14.5f, 14f, 14.5f)
                curveTo(14.9946f, 14.5f, 15.9484f, 14.1049f, 16.6517f, 13.4017f)
                curveTo(17.3549f, 12.6984f, 17.75f, 11.7446f, 17.75f, 10.75f)
                curveTo(17.75f, 9.7554f, 17.3549f, 8.8016f, 16.6517f, 8.0983f)
                curveTo(15.9484f, 7.3951f, 14.9946f, 7f, 14f, 7f)
                curveTo(13.0054f, 7f, 12.0516f, 7.3951f, 11.3483f, 8.0983f)
                curveTo(10.6451f, 8.8016f, 10.25f, 9.7554f, 10.25f, 10.75f)
                close()
            },
            pathFillType = PathFillType.NonZero,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            fill = fillBrush,
        )

        // Must come after addPath so the path is recorded inside the group opened above.
        clearGroup()
    }.build()

    cachedIcon = icon
    return icon
}

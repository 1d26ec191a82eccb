/*
 * Lazily builds and caches a filled black vector icon on a 30 by 24 viewport, exposed as an
 * extension property on AppIcons. The getter returns userGroupIcon when it is set. Otherwise it
 * traces four closed subpaths in one PathBuilder, adds them as a single path with no stroke,
 * builds the ImageVector and stores it. Setting userGroupIcon back to null makes the next access
 * rebuild it.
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
public var userGroupIcon: ImageVector? = null

public val AppIcons.UserGroup: ImageVector
    get() {
        if (userGroupIcon != null) {
            // The !! is needed because a public mutable top-level var cannot be smart-cast after
            // the null check.
            return userGroupIcon!!
        }
        // Default size equals the viewport, so one viewport unit maps to one dp.
        userGroupIcon = ImageVector.Builder("user-group", 30.dp, 24.dp, 30.0f, 24.0f).apply {
            val fill = SolidColor(Color.Black)
            val strokeCap = StrokeCap.Butt
            val strokeJoin = StrokeJoin.Miter
            val fillType = PathFillType.NonZero
            // Outline of the icon in viewport coordinates.
            val path = PathBuilder().apply {
                // Four cubic curves through (4.5,6), (10.5,0), (16.5,6) and (10.5,12) approximate
                // a circle of radius 6 centred at (10.5,6).
                moveTo(4.5f, 6.0f)
                curveTo(4.5f, 4.4087f, 5.1321f, 2.8826f, 6.2574f, 1.7574f)
                curveTo(7.3826f, 0.6321f, 8.9087f, 0.0f, 10.5f, 0.0f)
                curveTo(12.0913f, 0.0f, 13.6174f, 0.6321f, 14.7426f, 1.7574f)
                curveTo(15.8679f, 2.8826f, 16.5f, 4.4087f, 16.5f, 6.0f)
                curveTo(16.5f, 7.5913f, 15.8679f, 9.1174f, 14.7426f, 10.2426f)
                curveTo(13.6174f, 11.3679f, 12.0913f, 12.0f, 10.5f, 12.0f)
                curveTo(8.9087f, 12.0f, 7.3826f, 11.3679f, 6.2574f, 10.2426f)
                curveTo(5.1321f, 9.1174f, 4.5f, 7.5913f, 4.5f, 6.0f)
                close()
                // A shape spanning x 0 to 21 and y 14.25 to 24, with wide curved top corners and
                // small rounded bottom corners.
                moveTo(0.0f, 22.6078f)
                curveTo(0.0f, 17.9906f, 3.7406f, 14.25f, 8.3578f, 14.25f)
                horizontalLineTo(12.6422f)
                curveTo(17.2594f, 14.25f, 21.0f, 17.9906f, 21.0f, 22.6078f)
                curveTo(21.0f, 23.3766f, 20.3766f, 24.0f, 19.6078f, 24.0f)
                horizontalLineTo(1.39219f)
                curveTo(0.6234f, 24.0f, 0.0f, 23.3766f, 0.0f, 22.6078f)
                close()
                moveTo(28.5609f, 24.0f)
                horizontalLineTo(22.1016f)
                curveTo(22.3547f, 23.5594f, 22.5047f, 23.0484f, 22.5047f, 22.5f)
                verticalLineTo(22.125f)
                curveTo(22.5047f, 19.2797f, 21.2344f, 16.725f, 19.2328f, 15.0094f)
                curveTo(19.3453f, 15.0047f, 19.4531f, 15.0f, 19.5656f, 15.0f)
                horizontalLineTo(22.4437f)
                curveTo(26.6156f, 15.0f, 30.0f, 18.3844f, 30.0f, 22.5609f)
                curveTo(30.0f, 23.3578f, 29.3531f, 24.0f, 28.5609f, 24.0f)
                close()
                // This shape is centred near (20.25,6.75). Its left edge bends inward between x
                // 16.53 and 18, so it stays right of the first circle, which ends at x 16.5.
                moveTo(20.25f, 12.0f)
                curveTo(18.7969f, 12.0f, 17.4844f, 11.4094f, 16.5328f, 10.4578f)
                curveTo(17.4563f, 9.2109f, 18.0f, 7.6688f, 18.0f, 6.0f)
                curveTo(18.0f, 4.7438f, 17.6906f, 3.5578f, 17.1422f, 2.5172f)
                curveTo(18.0141f, 1.8797f, 19.0875f, 1.5f, 20.25f, 1.5f)
                curveTo(23.1516f, 1.5f, 25.5f, 3.8484f, 25.5f, 6.75f)
                curveTo(25.5f, 9.6516f, 23.1516f, 12.0f, 20.25f, 12.0f)
                close()
            }
            // A null stroke and a fill alpha of 1.0 mean the outline is filled solid with no
            // border line.
            addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f)
        }.build()
        return userGroupIcon!!
    }

/*
 * Provides a wide vector wordmark, 350 by 44.96 viewport units, built from eight separately filled
 * closed glyph outlines placed left to right in one near-black colour. Each outline mixes absolute
 * and relative commands, so every relative step depends on the pen position left by the command
 * before it. The getter builds the ImageVector on first read, stores it in the internal backing
 * field and returns that stored instance on later reads.
 */
package app.icons3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The viewport equals the default size, so one path unit maps to one dp and a 7.59-unit bar
 * renders 7.59 dp wide unless the caller sizes the image.
 */
val WithingsLogo: ImageVector
    get() {
        // The !! is needed because a mutable top-level var cannot be smart-cast after the null
        // check.
        if (_withingsLogo != null) return _withingsLogo!!
        _withingsLogo = ImageVector.Builder(
            name = "WithingsLogo",
            defaultWidth = 350.0.dp,
            defaultHeight = 44.96.dp,
            viewportWidth = 350.0f,
            viewportHeight = 44.96f,
        ).apply {
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'W'
            moveTo(0.0f, 0.71f)
            // Traced from (0, 0.71): the top edge reaches x 8.3, then diagonals run to (18.65,
            // 32.97), (29.36, 0.57), (35.81, 0.57), (46.52, 32.97), (56.87, 0.71) and (64.87,
            // 0.71). The path then runs down to (49.70, 44.53) and back through the inner notch at
            // (32.47, 13.26). The final close draws the left outer diagonal from (15.17, 44.53).
            horizontalLineToRelative(8.3f)
            lineToRelative(10.35f, 32.26f)
            lineToRelative(10.71f, -32.4f)
            horizontalLineToRelative(6.45f)
            lineToRelative(10.71f, 32.4f)
            lineToRelative(10.35f, -32.26f)
            horizontalLineToRelative(8.0f)
            lineToRelative(-15.17f, 43.82f)
            horizontalLineToRelative(-6.59f)
            lineToRelative(-10.64f, -31.27f)
            lineToRelative(-10.71f, 31.27f)
            horizontalLineToRelative(-6.59f)
            close()
            }
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'I'
            moveTo(76.3f, 0.71f)
            // The bar spans x 76.3 to 83.89 and y 0.71 to 44.25. The absolute lineTo forms the
            // bottom edge and close forms the left edge.
            horizontalLineToRelative(7.59f)
            verticalLineToRelative(43.54f)
            lineTo(76.3f, 44.25f)
            close()
            }
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'T'
            moveTo(109.34f, 7.8f)
            // The outline starts at the stem's top-left under the crossbar and runs out to x
            // 95.51. It then goes round the crossbar, whose top is at y 0.71 and right end at
            // 130.82, back in to x 117.07. From there it drops the 7.73-wide stem to y 44.25.
            lineTo(95.51f, 7.8f)
            verticalLineToRelative(-7.09f)
            horizontalLineToRelative(35.31f)
            verticalLineToRelative(7.09f)
            lineTo(117.07f, 7.8f)
            verticalLineToRelative(36.45f)
            horizontalLineToRelative(-7.73f)
            lineTo(109.34f, 7.8f)
            close()
            }
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'H'
            moveTo(142.0f, 0.71f)
            horizontalLineToRelative(7.59f)
            // The left post is 7.59 wide. The crossbar spans y 18.79 (0.71 + 18.08) to 25.88,
            // which makes it 7.09 thick, and runs from the left post to x 170.51, where the right
            // post starts.
            verticalLineToRelative(18.08f)
            horizontalLineToRelative(20.92f)
            lineTo(170.51f, 0.71f)
            horizontalLineToRelative(7.59f)
            verticalLineToRelative(43.54f)
            horizontalLineToRelative(-7.59f)
            lineTo(170.51f, 25.88f)
            lineTo(149.62f, 25.88f)
            verticalLineToRelative(18.37f)
            lineTo(142.0f, 44.25f)
            close()
            }
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'I'
            moveTo(192.87f, 0.71f)
            horizontalLineToRelative(7.59f)
            verticalLineToRelative(43.54f)
            horizontalLineToRelative(-7.59f)
            close()
            }
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'N'
            moveTo(215.2f, 0.71f)
            horizontalLineToRelative(7.09f)
            // The first diagonal ends at (245.55, 30.77). The right post runs from x 245.55 to
            // 253.14. The inner diagonal goes from (246.76, 44.25) up to (222.76, 13.25), and the
            // left post then drops 31 back to y 44.25.
            lineToRelative(23.26f, 30.06f)
            lineTo(245.55f, 0.71f)
            horizontalLineToRelative(7.59f)
            verticalLineToRelative(43.54f)
            horizontalLineToRelative(-6.38f)
            lineToRelative(-24.0f, -31.0f)
            verticalLineToRelative(31.0f)
            lineTo(215.2f, 44.25f)
            close()
            }
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'G'
            moveTo(288.1f, 44.96f)
            // The outline starts at the bottom centre. Every arc has zero rotation and equal
            // radii, so each one is a circular arc.
            arcToRelative(24.35f, 24.35f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -9.29f, dy1 = -1.7f)
            arcToRelative(19.82f, 19.82f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -7.09f, dy1 = -4.75f)
            arcToRelative(20.61f, 20.61f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -4.54f, dy1 = -7.09f)
            arcToRelative(24.0f, 24.0f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -1.63f, dy1 = -8.86f)
            // After four arcs the pen sits at x 288.1 - 22.55 = 265.55 and y 22.56. This line
            // fixes the leftmost point at y 22.48 before the upper outer arcs.
            lineTo(265.55f, 22.48f)
            arcToRelative(23.74f, 23.74f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 1.63f, dy1 = -8.65f)
            arcToRelative(21.26f, 21.26f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 4.68f, dy1 = -7.16f)
            arcToRelative(22.2f, 22.2f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 16.24f, dy1 = -6.67f)
            arcToRelative(28.84f, 28.84f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 5.18f, dy1 = 0.43f)
            arcToRelative(25.69f, 25.69f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 4.33f, dy1 = 1.13f)
            arcToRelative(24.0f, 24.0f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 7.23f, dy1 = 4.4f)
            // The upper outer arcs end near (304.84, 5.96). This line cuts inward to the inner
            // edge, and the following arcs flip the sweep flag because they trace the inside of
            // the bowl back to the left.
            lineTo(300.0f, 11.77f)
            arcToRelative(29.92f, 29.92f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -2.55f, dy1 = -1.91f)
            arcToRelative(17.15f, 17.15f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -2.77f, dy1 = -1.49f)
            arcToRelative(13.38f, 13.38f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -3.12f, dy1 = -0.92f)
            arcToRelative(20.51f, 20.51f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -3.76f, dy1 = -0.35f)
            arcToRelative(12.19f, 12.19f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -5.53f, dy1 = 1.28f)
            arcToRelative(14.74f, 14.74f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -4.47f, dy1 = 3.33f)
            arcToRelative(15.63f, 15.63f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -3.0f, dy1 = 4.89f)
            arcToRelative(16.34f, 16.34f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -1.06f, dy1 = 5.89f)
            verticalLineToRelative(0.14f)
            arcToRelative(17.74f, 17.74f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 1.06f, dy1 = 6.24f)
            arcToRelative(14.17f, 14.17f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 3.0f, dy1 = 4.89f)
            arcToRelative(13.88f, 13.88f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 4.68f, dy1 = 3.26f)
            arcToRelative(15.0f, 15.0f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 6.0f, dy1 = 1.21f)
            arcToRelative(17.53f, 17.53f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 5.81f, dy1 = -0.92f)
            arcToRelative(18.19f, 18.19f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 4.68f, dy1 = -2.41f)
            // The inner arcs end near (298.97, 34.9). This drop reaches y 26.75, the bar's lower
            // edge, and the bar then runs left to x 287.88, up 6.67 to y 20.08 and right 18.51 to
            // x 306.39.
            verticalLineToRelative(-8.15f)
            lineTo(287.88f, 26.75f)
            verticalLineToRelative(-6.67f)
            horizontalLineToRelative(18.51f)
            // The right side drops to y 38.37. The next three arcs and the cubic return the pen to
            // the start point (288.1, 44.96), so close adds no visible edge.
            verticalLineToRelative(18.29f)
            arcToRelative(35.35f, 35.35f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -3.55f, dy1 = 2.62f)
            arcToRelative(24.0f, 24.0f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -4.25f, dy1 = 2.2f)
            arcToRelative(24.68f, 24.68f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -4.89f, dy1 = 1.49f)
            curveTo(291.86f, 44.82f, 290.0f, 44.96f, 288.1f, 44.96f)
            close()
            }
            path(fill = SolidColor(Color(0xFF020203))) {
            // 'S'
            moveTo(334.61f, 44.89f)
            arcToRelative(27.62f, 27.62f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -9.64f, dy1 = -1.7f)
            arcToRelative(26.89f, 26.89f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -8.51f, dy1 = -5.25f)
            // This straight 4.61-right, 5.46-up step forms the lower stroke end at (321.07,
            // 32.48). The arcs after it switch sweep flag because they follow the inner side of
            // the lower curve.
            lineToRelative(4.61f, -5.46f)
            arcToRelative(27.35f, 27.35f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 6.38f, dy1 = 4.18f)
            arcToRelative(17.23f, 17.23f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 7.3f, dy1 = 1.49f)
            arcToRelative(9.38f, 9.38f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 5.6f, dy1 = -1.49f)
            arcToRelative(4.75f, 4.75f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 2.06f, dy1 = -4.0f)
            verticalLineToRelative(-0.14f)
            arcTo(4.63f, 4.63f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, x1 = 342.0f, y1 = 30.48f)
            arcToRelative(4.69f, 4.69f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -1.49f, dy1 = -1.7f)
            arcToRelative(9.69f, 9.69f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -3.0f, dy1 = -1.49f)
            arcToRelative(42.67f, 42.67f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -5.0f, dy1 = -1.35f)
            arcToRelative(46.22f, 46.22f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -6.17f, dy1 = -1.84f)
            arcToRelative(17.17f, 17.17f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -4.54f, dy1 = -2.48f)
            arcTo(11.4f, 11.4f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 319.0f, y1 = 18.08f)
            arcToRelative(12.36f, 12.36f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -1.0f, dy1 = -5.11f)
            verticalLineToRelative(-0.14f)
            arcToRelative(11.83f, 11.83f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 4.18f, dy1 = -9.08f)
            arcToRelative(13.51f, 13.51f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 4.68f, dy1 = -2.55f)
            arcToRelative(18.08f, 18.08f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 6.0f, dy1 = -0.92f)
            arcToRelative(24.3f, 24.3f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 15.74f, dy1 = 5.46f)
            // This step mirrors the lower stroke end: 4.11 left and 5.81 down at the upper end,
            // after which the sweep flag flips again.
            lineToRelative(-4.11f, 5.81f)
            arcToRelative(29.35f, 29.35f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -5.89f, dy1 = -3.33f)
            arcToRelative(15.51f, 15.51f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -5.89f, dy1 = -1.13f)
            arcToRelative(8.25f, 8.25f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -5.25f, dy1 = 1.49f)
            arcToRelative(4.41f, 4.41f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = -1.84f, dy1 = 3.69f)
            verticalLineToRelative(0.14f)
            arcToRelative(5.29f, 5.29f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 0.43f, dy1 = 2.2f)
            arcToRelative(5.12f, 5.12f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 1.56f, dy1 = 1.77f)
            arcToRelative(17.07f, 17.07f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = false, dx1 = 3.19f, dy1 = 1.49f)
            curveToRelative(1.35f, 0.43f, 3.0f, 0.92f, 5.18f, 1.42f)
            arcToRelative(47.88f, 47.88f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 6.1f, dy1 = 1.91f)
            arcToRelative(15.28f, 15.28f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 4.4f, dy1 = 2.55f)
            arcToRelative(9.85f, 9.85f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 2.62f, dy1 = 3.55f)
            arcToRelative(10.82f, 10.82f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = 0.92f, dy1 = 4.68f)
            verticalLineToRelative(0.14f)
            arcToRelative(12.34f, 12.34f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -1.13f, dy1 = 5.46f)
            arcToRelative(12.14f, 12.14f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -3.19f, dy1 = 4.11f)
            arcToRelative(13.39f, 13.39f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, dx1 = -4.89f, dy1 = 2.55f)
            // The absolute endpoint equals the starting point, so the outline closes exactly where
            // it began.
            arcTo(39.31f, 39.31f, theta = 0.0f, isMoreThanHalf = false, isPositiveArc = true, x1 = 334.61f, y1 = 44.89f)
            close()
            }
        }.build()
        return _withingsLogo!!
    }

/**
 * This holds the cached instance. It is internal, so module code can reset it to null, and the
 * next read then rebuilds the vector.
 */
internal var _withingsLogo: ImageVector? = null

/*
 * Builds a 640 by 512 icon of an open book resting on a cover and exposes it on AppIcons. Its
 * viewport and default size are wider than the other icons. The getter caches the built vector in
 * a file-private field, so later reads skip the path commands. The two page subpaths wind opposite
 * to the book body, so under the default NonZero fill they appear as holes.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconpack.AppIcons

val AppIcons.bookOpenCoverLight: ImageVector
    get() {
        // Kotlin will not smart-cast a mutable top-level var, so !! follows the null check.
        if (_bookOpenCoverLight != null) return _bookOpenCoverLight!!

        _bookOpenCoverLight = ImageVector.Builder(
            name = "BookOpenCoverLight",
            defaultWidth =   640.dp,
            defaultHeight =  512.dp,
            viewportWidth =  640f,
            viewportHeight = 512f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // The right page runs counterclockwise. It goes up the outer edge at x 544 from y
                // 373.8 to 33.5, across to the fold at (336, 62.1), down to y 415.4 and back, so
                // its lower edge rises 41.6 over 208 units.
                moveTo(544f, 373.8f)
                lineToRelative(0f, -340.3f)
                lineTo(336f, 62.1f)
                lineToRelative(0f, 353.3f)
                lineToRelative(208f, -41.6f)
                close()
                // The left page mirrors the right one about x 320: 304 pairs with 336, and 96
                // pairs with 544. It winds the same way, so it is cut out as well.
                moveTo(304f, 415.4f)
                lineToRelative(0f, -353.3f)
                lineTo(96f, 33.5f)
                lineToRelative(0f, 340.3f)
                lineToRelative(208f, 41.6f)
                close()
                // The book body spans x 64 to 576, and its top edges meet in a V at (320, 32). Its
                // bottom dips to about y 450 at the centre, rounded between x 307.5 and 332.6.
                // Around the page holes this leaves a 32-unit margin at the outer sides and 16 at
                // the fold.
                moveTo(539.6f, 1.8f)
                curveTo(558.9f, -0.8f, 576f, 14.1f, 576f, 33.5f)
                lineToRelative(0f, 340.3f)
                curveToRelative(0f, 15.3f, -10.8f, 28.4f, -25.7f, 31.4f)
                lineTo(332.6f, 448.7f)
                curveToRelative(-8.3f, 1.7f, -16.8f, 1.7f, -25.1f, 0f)
                lineTo(89.7f, 405.1f)
                curveToRelative(-15f, -3f, -25.7f, -16.1f, -25.7f, -31.4f)
                lineTo(64f, 33.5f)
                curveTo(64f, 14.1f, 81.1f, -0.8f, 100.4f, 1.8f)
                lineTo(320f, 32f)
                lineTo(539.6f, 1.8f)
                close()
                // The cover is one outline. It first follows the inner edge: x 32 and 608 down to
                // y 418.6, meeting near (320, 475). It then returns along the outer edge: x 0 and
                // 640, meeting near y 508. This gives a thin band under the book with rounded
                // prongs rising to y 33.5 at each side.
                moveTo(0f, 65.5f)
                curveToRelative(0f, -17.9f, 14.6f, -32f, 32f, -32f)
                lineToRelative(0f, 32f)
                lineTo(32f, 160f)
                lineToRelative(0f, 258.6f)
                lineToRelative(281.7f, 56.3f)
                curveToRelative(4.1f, 0.8f, 8.4f, 0.8f, 12.6f, 0f)
                lineTo(608f, 418.6f)
                lineTo(608f, 160f)
                lineToRelative(0f, -94.5f)
                lineToRelative(0f, -32f)
                curveToRelative(17.4f, 0f, 32f, 14.1f, 32f, 32f)
                lineToRelative(0f, 353.1f)
                curveToRelative(0f, 15.3f, -10.8f, 28.4f, -25.7f, 31.4f)
                lineTo(332.6f, 506.3f)
                curveToRelative(-8.3f, 1.7f, -16.8f, 1.7f, -25.1f, 0f)
                lineTo(25.7f, 449.9f)
                curveTo(10.8f, 447f, 0f, 433.8f, 0f, 418.6f)
                lineTo(0f, 65.5f)
                close()
            }
        }.build()

        return _bookOpenCoverLight!!
    }

private var _bookOpenCoverLight: ImageVector? = null

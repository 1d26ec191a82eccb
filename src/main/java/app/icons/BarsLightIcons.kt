/*
 * Builds a 448 by 512 icon of three stacked horizontal bars and exposes it on AppIcons. The built
 * vector is cached in a file-private field, so the path commands run only on the first read.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconpack.AppIcons

val AppIcons.barsLight: ImageVector
        get() {
            // !! is required because Kotlin does not smart-cast a mutable top-level property after
            // a null check.
            if (_barsLight != null) return _barsLight!!

            _barsLight = ImageVector.Builder(
                name = "BarsLight",
                defaultWidth = 448.dp,
                defaultHeight = 512.dp,
                viewportWidth = 448f,
                viewportHeight = 512f
            ).apply {
                path(fill = SolidColor(Color(0xFF000000))) {
                    // Each bar is 448 wide and 32 tall, and its ends are rounded by radius-16
                    // curves. The top bar spans y 64 to 96, the middle y 224 to 256 and the bottom
                    // y 384 to 416, so their centres sit 160 apart.
                    moveTo(0f, 80f)
                    curveToRelative(0f, -8.8f, 7.2f, -16f, 16f, -16f)
                    lineToRelative(416f, 0f)
                    curveToRelative(8.8f, 0f, 16f, 7.2f, 16f, 16f)
                    reflectiveCurveToRelative(-7.2f, 16f, -16f, 16f)
                    lineTo(16f, 96f)
                    curveTo(7.2f, 96f, 0f, 88.8f, 0f, 80f)
                    close()
                    moveTo(0f, 240f)
                    curveToRelative(0f, -8.8f, 7.2f, -16f, 16f, -16f)
                    lineToRelative(416f, 0f)
                    curveToRelative(8.8f, 0f, 16f, 7.2f, 16f, 16f)
                    reflectiveCurveToRelative(-7.2f, 16f, -16f, 16f)
                    lineTo(16f, 256f)
                    curveToRelative(-8.8f, 0f, -16f, -7.2f, -16f, -16f)
                    close()
                    // The bottom bar is traced from its right end, where the other two start from
                    // their left. It still turns in the same direction: the bottom edge runs
                    // leftward and the top edge rightward, as in the other bars.
                    moveTo(448f, 400f)
                    curveToRelative(0f, 8.8f, -7.2f, 16f, -16f, 16f)
                    lineTo(16f, 416f)
                    curveToRelative(-8.8f, 0f, -16f, -7.2f, -16f, -16f)
                    reflectiveCurveToRelative(7.2f, -16f, 16f, -16f)
                    lineToRelative(416f, 0f)
                    curveToRelative(8.8f, 0f, 16f, 7.2f, 16f, 16f)
                    close()
                }
            }.build()

            return _barsLight!!
        }

private var _barsLight: ImageVector? = null

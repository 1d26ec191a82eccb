/*
 * Sets ArrowUpFromBracketLightIcons as the JVM name of the class generated for this file, and
 * builds a 448 by 512 vector of an upward arrow rising out of a tray, exposed as an extension
 * property on AppIcons. The first read of the getter runs the path commands and stores the result
 * in a file-private field. Later reads return that cached instance without rebuilding.
 */
@file:JvmName("ArrowUpFromBracketLightIcons")

package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconpack.AppIcons

val AppIcons.arrowUpFromBracketLight: ImageVector
        get() {
            // The property is a mutable top-level var, which Kotlin will not smart-cast, so !! is
            // needed even right after the null check.
            if (_arrowUpFromBracketLight != null) return _arrowUpFromBracketLight!!

            _arrowUpFromBracketLight = ImageVector.Builder(
                name = "ArrowUpFromBracketLight",
                defaultWidth = 448.dp,
                defaultHeight = 512.dp,
                viewportWidth = 448f,
                viewportHeight = 512f

            ).apply {

                path(fill = SolidColor(Color(0xFF000000))) {
                    // The arrow head starts beside its rounded tip at (235.3, 4.7), and the curve
                    // to (212.7, 4.7) forms the tip near y 0. Each diagonal runs 128 units, for
                    // example down-left to (84.7, 132.7). The shaft between x 208 and 240 then
                    // reaches y 336, and a radius-16 round closes it at y 352.
                    moveTo(235.3f, 4.7f)
                    curveToRelative(-6.2f, -6.2f, -16.4f, -6.2f, -22.6f, 0f)
                    lineToRelative(-128f, 128f)
                    curveToRelative(-6.2f, 6.2f, -6.2f, 16.4f, 0f, 22.6f)
                    reflectiveCurveToRelative(16.4f, 6.2f, 22.6f, 0f)
                    lineTo(208f, 54.6f)
                    lineTo(208f, 336f)
                    curveToRelative(0f, 8.8f, 7.2f, 16f, 16f, 16f)
                    reflectiveCurveToRelative(16f, -7.2f, 16f, -16f)
                    lineToRelative(0f, -281.4f)
                    lineTo(340.7f, 155.3f)
                    curveToRelative(6.2f, 6.2f, 16.4f, 6.2f, 22.6f, 0f)
                    reflectiveCurveToRelative(6.2f, -16.4f, 0f, -22.6f)
                    lineToRelative(-128f, -128f)
                    close()
                    // The tray starts at its inner top-left (32, 336). A radius-16 cap carries it
                    // to (0, 336), then it runs along the outer edge to y 512 and across to x 448.
                    // It returns along the inner edge at y 480, with corner radii 80 outside and
                    // 48 inside.
                    moveTo(32f, 336f)
                    curveToRelative(0f, -8.8f, -7.2f, -16f, -16f, -16f)
                    reflectiveCurveToRelative(-16f, 7.2f, -16f, 16f)
                    lineToRelative(0f, 96f)
                    curveToRelative(0f, 44.2f, 35.8f, 80f, 80f, 80f)
                    lineToRelative(288f, 0f)
                    curveToRelative(44.2f, 0f, 80f, -35.8f, 80f, -80f)
                    lineToRelative(0f, -96f)
                    curveToRelative(0f, -8.8f, -7.2f, -16f, -16f, -16f)
                    reflectiveCurveToRelative(-16f, 7.2f, -16f, 16f)
                    lineToRelative(0f, 96f)
                    curveToRelative(0f, 26.5f, -21.5f, 48f, -48f, 48f)
                    lineTo(80f, 480f)
                    curveToRelative(-26.5f, 0f, -48f, -21.5f, -48f, -48f)
                    lineToRelative(0f, -96f)
                    close()
                }
            }.build()

            // The field was assigned just above, so this !! returns the newly built vector.
            return _arrowUpFromBracketLight!!
        }

private var _arrowUpFromBracketLight: ImageVector? = null

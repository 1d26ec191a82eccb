/*
 * Builds a 448 by 512 vector of a downward arrow over an open tray and exposes it as an extension
 * property on AppIcons. The getter keeps the built ImageVector in a file-private nullable field.
 * The path data therefore runs on the first read, and each later read returns that same instance.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconpack.AppIcons

val AppIcons.arrowDownToBracketLight: ImageVector
    get() {
        // Kotlin cannot smart-cast a mutable top-level property, so the null check is followed by
        // !! instead of a plain read.
        if (_arrowDownToBracketLight != null) return _arrowDownToBracketLight!!

        _arrowDownToBracketLight =  ImageVector.Builder(
            name = "ArrowDownToBracketLight",
            defaultWidth =   448.dp,
            defaultHeight =  512.dp,
            viewportWidth =  448f,
            viewportHeight = 512f
        ).apply {

path (
    fill = SolidColor(Color(0xFF000000)),
) {
    // The first subpath is the arrow. It has a 32-unit shaft from x 208 to 240, rounded at y 0.
    // Its head starts at (363.3, 219.3), moves by (-128, 128) to (235.3, 347.3), and closes with a
    // radius-16 tip curve to (212.7, 347.3).
    moveTo(363.3f, 219.3f)
    lineToRelative(-128f, 128f)
    curveToRelative(-6.2f, 6.2f, -16.4f, 6.2f, -22.6f, 0f)
    lineToRelative(-128f, -128f)
    curveToRelative(-6.2f, -6.2f, -6.2f, -16.4f, 0f, -22.6f)
    reflectiveCurveToRelative(16.4f, -6.2f, 22.6f, 0f)
    lineTo(208f, 297.4f)
    lineTo(208f, 16f)
    curveToRelative(0f, -8.8f, 7.2f, -16f, 16f, -16f)
    reflectiveCurveToRelative(16f, 7.2f, 16f, 16f)
    lineToRelative(0f, 281.4f)
    lineTo(340.7f, 196.7f)
    curveToRelative(6.2f, -6.2f, 16.4f, -6.2f, 22.6f, 0f)
    reflectiveCurveToRelative(6.2f, 16.4f, 0f, 22.6f)
    close()
    // The second subpath is the tray, a 32-unit-thick U from y 336 down to 512 with corner radii
    // 48 inside and 80 outside. Each upper end is capped by a half-round of radius 16, such as
    // (32, 336) to (0, 336).
    moveTo(32f, 336f)
    lineToRelative(0f, 96f)
    curveToRelative(0f, 26.5f, 21.5f, 48f, 48f, 48f)
    lineToRelative(288f, 0f)
    curveToRelative(26.5f, 0f, 48f, -21.5f, 48f, -48f)
    lineToRelative(0f, -96f)
    curveToRelative(0f, -8.8f, 7.2f, -16f, 16f, -16f)
    reflectiveCurveToRelative(16f, 7.2f, 16f, 16f)
    lineToRelative(0f, 96f)
    curveToRelative(0f, 44.2f, -35.8f, 80f, -80f, 80f)
    lineTo(80f, 512f)
    curveToRelative(-44.2f, 0f, -80f, -35.8f, -80f, -80f)
    lineToRelative(0f, -96f)
    curveToRelative(0f, -8.8f, 7.2f, -16f, 16f, -16f)
    reflectiveCurveToRelative(16f, 7.2f, 16f, 16f)
    close()
}
}.build()

        return _arrowDownToBracketLight!!
    }

private var _arrowDownToBracketLight: ImageVector? = null

/*
 * Builds a three-slider icon on a 512 by 512 viewport on the first read of slidersUpLight, caches
 * it in this file's private variable and returns the same ImageVector after that. Each slider is a
 * 32-wide rail with rounded ends and a knob, drawn as one contour; a 48-radius circle traced the
 * opposite way cuts the knob's hole under non-zero fill. Rails are centred at x 96, 256 and 416,
 * 160 apart.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.iconpack.AppIcons

val AppIcons.slidersUpLight: ImageVector
    get() {
        // Skips the builder once the cache holds a vector.
        if (cachedVector != null) return cachedVector!!
        cachedVector = ImageVector.Builder(
            name = "SlidersUpLight",
            defaultWidth = 512.dp,
            defaultHeight = 512.dp,
            viewportWidth = 512f,
            viewportHeight = 512f,
        ).apply {
            // Only the black fill is drawn, since stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType,
            ) {
                // Left slider: the rail runs from a rounded top at y 0 down to 81.6, bulges out to
                // x 16 and 176 around the knob centred at (96, 160), and continues from y 238.4 to
                // its rounded bottom at 512.
                moveTo(96.0f, 0.0f)
                curveToRelative(8.8f, 0.0f, 16.0f, 7.2f, 16.0f, 16.0f)
                lineToRelative(0.0f, 65.6f)
                curveToRelative(36.5f, 7.4f, 64.0f, 39.7f, 64.0f, 78.4f)
                reflectiveCurveToRelative(-27.5f, 71.0f, -64.0f, 78.4f)
                lineTo(112.0f, 496.0f)
                curveToRelative(0.0f, 8.8f, -7.2f, 16.0f, -16.0f, 16.0f)
                reflectiveCurveToRelative(-16.0f, -7.2f, -16.0f, -16.0f)
                lineToRelative(0.0f, -257.6f)
                curveTo(43.5f, 231.0f, 16.0f, 198.7f, 16.0f, 160.0f)
                reflectiveCurveToRelative(27.5f, -71.0f, 64.0f, -78.4f)
                lineTo(80.0f, 16.0f)
                curveTo(80.0f, 7.2f, 87.2f, 0.0f, 96.0f, 0.0f)
                close()
                moveTo(96.0f, 208.0f)
                // Two 48-radius half arcs, up to (96, 112) and back, make a full circle, so the
                // knob is a ring 32 units thick at its sides (80 out, 48 in).
                arcToRelative(48.0f, 48.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, -96.0f)
                arcToRelative(48.0f, 48.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, 96.0f)
                close()
                // Hole for the middle knob, centred at (256, 352); it precedes its own outline,
                // which the non-zero rule does not mind.
                moveTo(256.0f, 400.0f)
                arcToRelative(48.0f, 48.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, -96.0f)
                arcToRelative(48.0f, 48.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, 96.0f)
                close()
                // Middle slider outline, starting at the knob's right edge x 336; the knob spans y
                // 273.6 to 430.4 on a rail from y 0 to 512.
                moveTo(336.0f, 352.0f)
                curveToRelative(0.0f, 38.7f, -27.5f, 71.0f, -64.0f, 78.4f)
                lineToRelative(0.0f, 65.6f)
                curveToRelative(0.0f, 8.8f, -7.2f, 16.0f, -16.0f, 16.0f)
                reflectiveCurveToRelative(-16.0f, -7.2f, -16.0f, -16.0f)
                lineToRelative(0.0f, -65.6f)
                curveToRelative(-36.5f, -7.4f, -64.0f, -39.7f, -64.0f, -78.4f)
                reflectiveCurveToRelative(27.5f, -71.0f, 64.0f, -78.4f)
                lineTo(240.0f, 16.0f)
                curveToRelative(0.0f, -8.8f, 7.2f, -16.0f, 16.0f, -16.0f)
                reflectiveCurveToRelative(16.0f, 7.2f, 16.0f, 16.0f)
                lineToRelative(0.0f, 257.6f)
                curveToRelative(36.5f, 7.4f, 64.0f, 39.7f, 64.0f, 78.4f)
                close()
                // Right knob hole: a 48-radius circle centred at (416, 192), drawn from its right
                // point at x 464.
                moveTo(464.0f, 192.0f)
                arcToRelative(48.0f, 48.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -96.0f, 0.0f)
                arcToRelative(48.0f, 48.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 96.0f, 0.0f)
                close()
                // Right slider outline, starting where the rail leaves the knob at y 270.4; the
                // knob reaches up to 113.6 and out to x 336 and 496.
                moveTo(432.0f, 270.4f)
                lineTo(432.0f, 496.0f)
                curveToRelative(0.0f, 8.8f, -7.2f, 16.0f, -16.0f, 16.0f)
                reflectiveCurveToRelative(-16.0f, -7.2f, -16.0f, -16.0f)
                lineToRelative(0.0f, -225.6f)
                curveToRelative(-36.5f, -7.4f, -64.0f, -39.7f, -64.0f, -78.4f)
                reflectiveCurveToRelative(27.5f, -71.0f, 64.0f, -78.4f)
                lineTo(400.0f, 16.0f)
                curveToRelative(0.0f, -8.8f, 7.2f, -16.0f, 16.0f, -16.0f)
                reflectiveCurveToRelative(16.0f, 7.2f, 16.0f, 16.0f)
                lineToRelative(0.0f, 97.6f)
                curveToRelative(36.5f, 7.4f, 64.0f, 39.7f, 64.0f, 78.4f)
                reflectiveCurveToRelative(-27.5f, 71.0f, -64.0f, 78.4f)
                close()
            }
        }.build()
        return cachedVector!!
    }

/**
 * This file's own cache, distinct from the others of the same name.
 */
private var cachedVector: ImageVector? = null

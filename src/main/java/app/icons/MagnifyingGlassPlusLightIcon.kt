/*
 * Builds a zoom-in icon, a magnifying glass with a plus sign, as a Compose ImageVector on a 512 by
 * 512 viewport. The result is cached in a file-private nullable field. The getter builds the
 * vector only when that field is null and otherwise returns the stored instance. One filled path
 * holds the lens opening, the rim with its handle, and the cross, traced in that order.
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

val AppIcons.MagnifyingGlassPlusLight: ImageVector
    get() {
        if (_MagnifyingGlassPlusLight != null) return _MagnifyingGlassPlusLight!!
            
        _MagnifyingGlassPlusLight = ImageVector.Builder(
            name = "MagnifyingGlassPlusLight",
            defaultWidth = 512.dp,
            defaultHeight = 512.dp,
            viewportWidth = 512f,
            viewportHeight = 512f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = DefaultFillType
            ) {
                // Inner circle of the lens
                moveTo(208f, 32f)
                // Lens opening: two arcs of radius 176, down 352 from (208, 32) and back, which
                // centre it at (208, 208).
                arcToRelative(
                    a = 176f, 
                    b = 176f, 
                    theta = 0f, 
                    isMoreThanHalf = true, 
                    isPositiveArc = true, 
                    dx1 = 0f, 
                    dy1 = 352f
                )
                arcToRelative(
                    a = 176f, 
                    b = 176f, 
                    theta = 0f, 
                    isMoreThanHalf = true, 
                    isPositiveArc = true, 
                    dx1 = 0f, 
                    dy1 = -352f
                )
                close()
                
                // Lens outline and handle
                moveTo(208f, 416f)
                // Rim of radius 208 with the diagonal handle. It starts at the bottom point (208,
                // 416), runs out to the rounded end at (507.3, 507.3), and then goes around the
                // rim back to the start.
                curveToRelative(51.7f, 0f, 99f, -18.8f, 135.3f, -50f)
                lineTo(484.7f, 507.3f)
                curveToRelative(6.2f, 6.2f, 16.4f, 6.2f, 22.6f, 0f)
                reflectiveCurveToRelative(6.2f, -16.4f, 0f, -22.6f)
                lineTo(366f, 343.3f)
                curveToRelative(31.2f, -36.4f, 50f, -83.7f, 50f, -135.3f)
                curveTo(416f, 93.1f, 322.9f, 0f, 208f, 0f)
                reflectiveCurveTo(0f, 93.1f, 0f, 208f)
                reflectiveCurveTo(93.1f, 416f, 208f, 416f)
                close()
                
                // Plus symbol (vertical and horizontal lines)
                moveTo(192f, 304f)
                // The cross is a single closed outline. Each arm is 32 wide (192 to 224). Arms
                // reach 80 beyond that central square, to 112 and 304, and 16-radius caps extend
                // them to 96 and 320, so the cross is centred on (208, 208).
                curveToRelative(0f, 8.8f, 7.2f, 16f, 16f, 16f)
                reflectiveCurveToRelative(16f, -7.2f, 16f, -16f)
                lineToRelative(0f, -80f)
                // Order of edges: up the bottom arm's right side, out and around the right arm, up
                // and around the top arm, around the left arm, then down the bottom arm's left
                // side to close.
                lineToRelative(80f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-80f, 0f)
                lineToRelative(0f, -80f)
                curveToRelative(0f, -8.8f, -7.2f, -16f, -16f, -16f)
                reflectiveCurveToRelative(-16f, 7.2f, -16f, 16f)
                lineToRelative(0f, 80f)
                lineToRelative(-80f, 0f)
                curveToRelative(-8.8f, 0f, -16f, 7.2f, -16f, 16f)
                reflectiveCurveToRelative(7.2f, 16f, 16f, 16f)
                lineToRelative(80f, 0f)
                lineToRelative(0f, 80f)
                close()
            }
        }.build()
        
        return _MagnifyingGlassPlusLight!!
    }

/**
 * Null until the first read builds the icon.
 */
@Suppress("ObjectPropertyName")
private var _MagnifyingGlassPlusLight: ImageVector? = null

/*
 * Builds a magnifying-glass icon as a Compose ImageVector on a 512 by 512 viewport and caches it
 * in a file-private nullable field. The getter returns the cached vector if set; otherwise it
 * builds, stores and returns it. The path first traces the lens opening, then the rim together
 * with the handle, which gives a ring with a diagonal grip.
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

val AppIcons.MagnifyingGlassLight: ImageVector
    get() {
        if (_MagnifyingGlassLight != null) return _MagnifyingGlassLight!!
            
        _MagnifyingGlassLight = ImageVector.Builder(
            name = "MagnifyingGlassLight",
            defaultWidth = 512.dp,
            defaultHeight = 512.dp,
            viewportWidth = 512f,
            viewportHeight = 512f
        ).apply {
            // The stroke is null, so only the black fill is drawn.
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
                moveTo(384f, 208f)
                // Two half arcs of radius 176 around (208, 208). The first goes from (384, 208) to
                // (32, 208), and the relative arc moves 352 to the right to return to the start.
                arcTo(
                    horizontalEllipseRadius = 176f, 
                    verticalEllipseRadius = 176f, 
                    theta = 0f, 
                    isMoreThanHalf = true, 
                    isPositiveArc = false,
                    x1 = 32f,
                    y1 = 208f
                )
                arcToRelative(
                    a = 176f, 
                    b = 176f, 
                    theta = 0f, 
                    isMoreThanHalf = true, 
                    isPositiveArc = false, 
                    dx1 = 352f, 
                    dy1 = 0f
                )
                close()

                // Lens outline and handle
                moveTo(343.3f, 366.0f)
                // Rim: four curves of radius 208 around (208, 208). The ring between the rim and
                // the 176-radius opening is therefore 32 units thick.
                curveTo(307.0f, 397.2f, 259.7f, 416.0f, 208.0f, 416.0f)
                curveTo(93.1f, 416.0f, 0.0f, 322.9f, 0.0f, 208.0f)
                reflectiveCurveTo(93.1f, 0.0f, 208.0f, 0.0f)
                reflectiveCurveTo(416.0f, 93.1f, 416.0f, 208.0f)
                curveToRelative(0.0f, 51.7f, -18.8f, 99.0f, -50.0f, 135.3f)
                // The handle edge runs to (507.3, 484.7), and the two curves round the tip. The
                // offset between the two handle edges is (22.6, -22.6), which gives a handle width
                // of about 32.
                lineTo(507.3f, 484.7f)
                curveToRelative(6.2f, 6.2f, 6.2f, 16.4f, 0.0f, 22.6f)
                reflectiveCurveToRelative(-16.4f, 6.2f, -22.6f, 0.0f)
                lineTo(343.3f, 366.0f)
                close()
            }
        }.build()
        
        return _MagnifyingGlassLight!!
    }

/**
 * Null until the first read builds the icon.
 */
@Suppress("ObjectPropertyName")
private var _MagnifyingGlassLight: ImageVector? = null

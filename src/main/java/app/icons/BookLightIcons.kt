/*
 * Builds a 448 by 512 outline book icon with two text lines on its cover, and exposes it on
 * AppIcons through a getter that builds once and caches in a file-private field. The single path
 * contains six subpaths. Under NonZero filling, the outer outline is solid, and three inner
 * subpaths that wind the other way cut out the page strip, spine column and cover face. The two
 * text bars wind like the outline and fill back in inside the cut-out face.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import iconpack.AppIcons

val AppIcons.bookLight: ImageVector
    get() {
        // A mutable top-level var cannot be smart-cast by Kotlin, hence the !! after the null
        // check.
        if (_bookLight != null) return _bookLight!!

        _bookLight = ImageVector.Builder(
            name = "BookLight",
            defaultWidth = 448.dp,
            defaultHeight = 512.dp,
            viewportWidth = 448f,
            viewportHeight = 512f
        ).apply {
            // The fill is opaque black with no stroke, so the stroke width, cap, join and miter
            // values have no visible effect. NonZero makes each region's fill depend on how the
            // surrounding subpaths wind.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // The outer outline has a radius-64 top-left corner and runs down the left edge to
                // a rounded foot at y 512. It goes right to x 432, turns a half-round back to
                // (416, 480), and climbs 66.7 units to (416, 413.3). It then curves out to x 448,
                // climbs the right edge, and closes through a radius-48 top-right corner.
                moveTo(64f, 0f)
                curveTo(28.7f, 0f, 0f, 28.7f, 0f, 64f)
                lineTo(0f, 448f)
                reflectiveCurveToRelative(0f, 0f, 0f, 0f)
                curveToRelative(0f, 35.3f, 28.7f, 64f, 64f, 64f)
                lineToRelative(368f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-16f, 0f)
                lineToRelative(0f, -66.7f)
                curveToRelative(18.6f, -6.6f, 32f, -24.4f, 32f, -45.3f)
                lineToRelative(0f, -320f)
                curveToRelative(0f, -26.5f, -21.5f, -48f, -48f, -48f)
                lineTo(64f, 0f)
                close()
                // This strip spans y 416 to 480 and x 32 to 384, with a rounded left end. It winds
                // opposite to the outline, so it shows as a hole along the bottom of the book.
                moveTo(384f, 416f)
                lineToRelative(0f, 64f)
                lineTo(64f, 480f)
                curveToRelative(-17.7f, 0f, -32f, -14.3f, -32f, -32f)
                reflectiveCurveToRelative(14.3f, -32f, 32f, -32f)
                lineToRelative(320f, 0f)
                close()
                // The spine column covers x 32 to 96 and y 32 to 384, and its lower-left edge
                // curves from (64, 384) to (32, 392.6). It is also cut out, which leaves a solid
                // band between x 96 and 128.
                moveTo(64f, 384f)
                curveToRelative(-11.7f, 0f, -22.6f, 3.1f, -32f, 8.6f)
                lineTo(32f, 64f)
                curveToRelative(0f, -17.7f, 14.3f, -32f, 32f, -32f)
                lineToRelative(32f, 0f)
                lineToRelative(0f, 352f)
                lineToRelative(-32f, 0f)
                close()
                // After close() the pen returns to this subpath's start (64, 384), so the relative
                // move lands at (128, 384). The face from there to x 416 and y 32, with radius-16
                // right corners, is cut out.
                moveToRelative(64f, 0f)
                lineToRelative(0f, -352f)
                lineToRelative(272f, 0f)
                curveToRelative(8.8f, 0f, 16f, 7.2f, 16f, 16f)
                lineToRelative(0f, 320f)
                curveToRelative(0f, 8.8f, -7.2f, 16f, -16f, 16f)
                lineToRelative(-272f, 0f)
                close()
                // After close() the pen is back at (128, 384), so the move by (48, -240) reaches
                // (176, 144). This subpath and the next, moved 96 further down to (176, 240), are
                // 192-by-32 rounded bars. They wind like the outline, so they stay solid inside
                // the cut-out face.
                moveToRelative(48f, -240f)
                curveToRelative(0f, 8.8f, 7.2f, 16f, 16f, 16f)
                lineToRelative(160f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-160f, 0f)
                curveToRelative(-8.8f, 0f, -16f, 7.2f, -16f, 16f)
                close()
                moveToRelative(0f, 96f)
                curveToRelative(0f, 8.8f, 7.2f, 16f, 16f, 16f)
                lineToRelative(160f, 0f)
                curveToRelative(8.8f, 0f, 16f, -7.2f, 16f, -16f)
                reflectiveCurveToRelative(-7.2f, -16f, -16f, -16f)
                lineToRelative(-160f, 0f)
                curveToRelative(-8.8f, 0f, -16f, 7.2f, -16f, 16f)
                close()
            }
        }.build()

        return _bookLight!!
    }

private var _bookLight: ImageVector? = null

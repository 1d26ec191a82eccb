/*
 * Builds, once, a 512-unit gauge icon drawn as one black-filled path: a ring, four dots, and a hub
 * with a needle. The getter returns the file-private cached ImageVector when it is set, and
 * otherwise builds, caches and returns it. The hollow parts rely on the NonZero rule, where an
 * inner contour traced opposite to its outer one cancels the winding inside it.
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

val AppIcons.GaugeMaxLight: ImageVector
    get() {
        // Returns the cached vector once it is set, so only the first read runs the builder below.
        if (_GaugeMaxLight != null) return _GaugeMaxLight!!
val vectorIcon = ImageVector.Builder(
    name = "GaugeMaxLight",
    defaultWidth = 512.dp,
    defaultHeight = 512.dp,
    viewportWidth = 512f,
    viewportHeight = 512f
).apply {
    // Stroke is null, so the width, cap, join and miter values have no effect and only the fill is
    // drawn.
    path(
        fill = SolidColor(Color.Black),
        stroke = null,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 1f,
        pathFillType = PathFillType.NonZero
    ) {
        // Circle of radius 224 about (256,256), swept the opposite way to the radius-256 circle
        // that follows, which leaves a filled ring 32 units wide.
        moveTo(256.0f, 480.0f)
        arcToRelative(224.0f, 224.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, -448.0f)
        arcToRelative(224.0f, 224.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 0.0f, 448.0f)
        close()
        moveTo(256.0f, 0.0f)
        arcToRelative(256.0f, 256.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 0.0f, 512.0f)
        arcTo(256.0f, 256.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 256.0f, 0.0f)
        close()
        // Close returns the pen to (256,0), so this relative move lands at (280,96), and the two
        // half arcs make a radius-24 dot centred at (256,96).
        moveToRelative(24.0f, 96.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -48.0f, 0.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 48.0f, 0.0f)
        close()
        // Radius-32 circle about (256,352) that runs against the hub outline below, so it shows as
        // a hole in the hub.
        moveTo(224.0f, 352.0f)
        arcToRelative(32.0f, 32.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, 64.0f, 0.0f)
        arcToRelative(32.0f, 32.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = false, -64.0f, 0.0f)
        close()
        // After the close the pen is at (224,352), so this moves to (192,352). From there the
        // contour traces a radius-64 disc about (256,352) whose right side is drawn out into a
        // needle, reaching about (430,248) before it comes back along (317.4,333.8).
        moveToRelative(-32.0f, 0.0f)
        curveToRelative(0.0f, -35.3f, 28.7f, -64.0f, 64.0f, -64.0f)
        curveToRelative(17.5f, 0.0f, 33.4f, 7.0f, 44.9f, 18.4f)
        lineToRelative(106.9f, -64.1f)
        curveToRelative(7.6f, -4.5f, 17.4f, -2.1f, 22.0f, 5.5f)
        reflectiveCurveToRelative(2.1f, 17.4f, -5.5f, 22.0f)
        lineTo(317.4f, 333.8f)
        curveToRelative(1.7f, 5.8f, 2.6f, 11.9f, 2.6f, 18.2f)
        curveToRelative(0.0f, 35.3f, -28.7f, 64.0f, -64.0f, 64.0f)
        reflectiveCurveToRelative(-64.0f, -28.7f, -64.0f, -64.0f)
        close()
        moveTo(392.0f, 144.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -48.0f, 0.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 48.0f, 0.0f)
        close()
        moveTo(96.0f, 232.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 0.0f, 48.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 0.0f, -48.0f)
        close()
        // The previous close leaves the pen at (96,232), so this move reaches (168,144) for the
        // dot centred at (144,144). The other dots are centred at (368,144) and (96,256).
        moveToRelative(72.0f, -88.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -48.0f, 0.0f)
        arcToRelative(24.0f, 24.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 48.0f, 0.0f)
        close()
    }
}.build()

        _GaugeMaxLight = vectorIcon
        return vectorIcon
    }

private var _GaugeMaxLight: ImageVector? = null

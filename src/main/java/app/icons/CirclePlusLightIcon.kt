/*
 * Builds a 512 by 512 icon on first read and keeps it in a file-level cache, so later reads of
 * AppIcons.CirclePlusLight return the same ImageVector. One filled path holds two circles wound in
 * opposite turns, which NonZero fill leaves as a 32-unit ring, and a plus inside that ring.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.unit.dp
import app.iconset.AppIcons

/**
 * Assigned only by the getter below and never cleared, so the builder runs at most once per
 * successful check.
 */
private var cachedIcon: ImageVector? = null

public val AppIcons.CirclePlusLight: ImageVector get() {
    val existing = cachedIcon
    if (existing != null) return existing

    val icon = ImageVector.Builder(
        name = "CirclePlusLight",
        defaultWidth = 512.dp,
        defaultHeight = 512.dp,
        viewportWidth = 512f,
        viewportHeight = 512f
    ).apply {
        val fillBrush = SolidColor(Color(0xff000000))

        addPath(
            pathData = PathData {
                // Inner circle of radius 224 about (256,256): two half-circle arcs with sweep flag
                // true, from y 32 down to 480 and back.
                moveTo(256f, 32f)
                arcToRelative(224f, 224f, 0f, true, true, 0f, 448f)
                arcToRelative(224f, 224f, 0f, true, true, 0f, -448f)
                close()
                // Outer circle of radius 256 with sweep flag false, the opposite turn, so the
                // windings cancel inside radius 224 and only the ring fills.
                moveTo(256f, 512f)
                arcTo(256f, 256f, 0f, true, false, 256f, 0f)
                arcToRelative(256f, 256f, 0f, true, false, 0f, 512f)
                close()
                // Plus centred on (256,256) with 32-wide arms whose rounded tips reach 144 and 368
                // on both axes; it fills because the rings cancel there.
                moveTo(240f, 352f)
                curveToRelative(0f, 8.8f, 7.2f, 16f, 16f, 16f)
                reflectiveCurveToRelative(16f, -7.2f, 16f, -16f)
                lineToRelative(0f, -80f)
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
            },
            pathFillType = PathFillType.NonZero,
            fill = fillBrush,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter
        )
    }.build()

    cachedIcon = icon
    return icon
}

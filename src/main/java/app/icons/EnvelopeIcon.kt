/*
 * Builds an envelope icon in a 512 viewport on the first read of AppIcons.Envelope and caches it
 * in a file-level field. One filled path holds three subpaths. Two inner shapes are traced
 * counterclockwise on screen and the outer rounded rectangle clockwise, so NonZero fill cuts the
 * inner shapes out. What stays is a 32-unit frame and a V-shaped band between the two holes.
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

private var cachedIcon: ImageVector? = null

public val AppIcons.Envelope: ImageVector get() {
    val existing = cachedIcon
    if (existing != null) return existing

    val icon = ImageVector.Builder(
        name = "Envelope",
        defaultWidth = 512.dp,
        defaultHeight = 512.dp,
        viewportWidth = 512f,
        viewportHeight = 512f
    ).apply {
        val fillBrush = SolidColor(Color.Black)

        addPath(
            pathData = PathData {
                // Upper hole, traced counterclockwise from (64,96), opposite to the outer outline,
                // so it stays unfilled.
                moveTo(64f, 96f)

                // Top-left corner
                curveToRelative(dx1 = -17.7f, dy1 = 0f, dx2 = -32f, dy2 = 14.3f, dx3 = -32f, dy3 = 32f)
                // Ends at (32,167.9). The matching rise on the right also sits at y 167.9, and the
                // bottom curve runs from x 227.6 to 284.4, so the hole is symmetric about x 256.
                lineToRelative(dx = 0f, dy = 39.9f)

                // Left flap down to bottom
                lineTo(x = 227.6f, y = 311.3f)

                // Bottom curve
                curveToRelative(dx1 = 16.9f, dy1 = 12.4f, dx2 = 39.9f, dy2 = 12.4f, dx3 = 56.8f, dy3 = 0f)

                // Back up to right flap
                lineTo(x = 480f, y = 167.9f)
                lineToRelative(dx = 0f, dy = -39.9f)

                // Top-right corner
                curveToRelative(dx1 = 0f, dy1 = -17.7f, dx2 = -14.3f, dy2 = -32f, dx3 = -32f, dy3 = -32f)

                // Top edge back to start
                lineTo(x = 64f, y = 96f)
                close()

                // Lower hole, also counterclockwise. Its sides start at y 207.6, 39.7 below the
                // upper hole's sides, and its centre dips to y 337.1 against the upper hole's
                // 311.3. The gap between them is the filled V band.
                moveTo(32f, 207.6f)
                lineTo(32f, 384f)
                curveToRelative(dx1 = 0f, dy1 = 17.7f, dx2 = 14.3f, dy2 = 32f, dx3 = 32f, dy3 = 32f)
                lineToRelative(dx = 384f, dy = 0f)
                curveToRelative(dx1 = 17.7f, dy1 = 0f, dx2 = 32f, dy2 = -14.3f, dx3 = 32f, dy3 = -32f)
                // Rising 176.4 from y 384 returns to y 207.6, mirroring the left start point.
                lineToRelative(dx = 0f, dy = -176.4f)
                lineTo(x = 303.3f, y = 337.1f)
                curveToRelative(dx1 = -28.2f, dy1 = 20.6f, dx2 = -66.5f, dy2 = 20.6f, dx3 = -94.6f, dy3 = 0f)
                lineTo(x = 32f, y = 207.6f)
                close()

                // Outer outline
                moveTo(x = 0f, y = 128f)
                // Outer rounded rectangle from x 0 to 512 and y 64 to 448 with corner radius 64,
                // traced clockwise.
                curveTo(
                    x1 = 0f,
                    y1 = 92.7f,
                    x2 = 28.7f,
                    y2 = 64f,
                    x3 = 64f,
                    y3 = 64f
                )
                lineToRelative(dx = 384f, dy = 0f)
                curveToRelative(dx1 = 35.3f, dy1 = 0f, dx2 = 64f, dy2 = 28.7f, dx3 = 64f, dy3 = 64f)
                lineToRelative(dx = 0f, dy = 256f)
                curveToRelative(dx1 = 0f, dy1 = 35.3f, dx2 = -28.7f, dy2 = 64f, dx3 = -64f, dy3 = 64f)
                lineTo(x = 64f, y = 448f)
                curveToRelative(dx1 = -35.3f, dy1 = 0f, dx2 = -64f, dy2 = -28.7f, dx3 = -64f, dy3 = -64f)
                lineTo(x = 0f, y = 128f)
                close()
            },

            fill = fillBrush,
            fillAlpha = 1f,

            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Butt,
            strokeLineJoin = StrokeJoin.Miter,
            strokeLineMiter = 1f,
            pathFillType = PathFillType.NonZero
        )
    }.build()

    cachedIcon = icon
    return icon
}

/*
 * Draws straight border lines on top of a composable's content, one for each edge found in the
 * given set. Each line spans the full width or height of the drawing area, and its centre is moved
 * inward from the edge by an amount set by the stroke position.
 */
package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

fun Modifier.border(
    width: Dp,
    color: Color,
    edges: Set<Edge> = Edge.all(),
    position: Position = Position.Inside
) = this.drawWithContent {
    // Content is drawn first so that the border lines paint on top of it.
    drawContent()
    val actualWidth = width.toPx()
    // Shift of the line centre inward from the edge, depending on where the stroke sits
    val offset = when (position) {
        Position.Inside -> 0f
        // For a 4 dp stroke at density 1, actualWidth is 4 px and the centre moves 2 px inward, so
        // the bottom line sits at height minus 2.
        Position.Middle -> actualWidth / 2
        Position.Outside -> actualWidth
    }

    val size = this.size
    if (edges.contains(Edge.top)) {
        drawLine(
            color = color,
            start = Offset(0f, offset),
            end = Offset(size.width, offset),
            strokeWidth = actualWidth
        )
    }
    if (edges.contains(Edge.bottom)) {
        val yOffset = size.height - offset
        drawLine(
            color = color,
            start = Offset(0f, yOffset),
            end = Offset(size.width, yOffset),
            strokeWidth = actualWidth
        )
    }
    if (edges.contains(Edge.left)) {
        drawLine(
            color = color,
            start = Offset(offset, 0f),
            end = Offset(offset, size.height),
            strokeWidth = actualWidth
        )
    }
    if (edges.contains(Edge.right)) {
        val xOffset = size.width - offset
        drawLine(
            color = color,
            start = Offset(xOffset, 0f),
            end = Offset(xOffset, size.height),
            strokeWidth = actualWidth
        )
    }
}

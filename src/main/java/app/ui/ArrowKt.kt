/*
 * Draws small arrows on a Compose Canvas. Arrow draws a straight arrow pointing up, down, left or
 * right, and ArrowDiagonal draws one from the top-left corner to the bottom-right corner. Each
 * composable remembers one Path across recompositions and passes it to a private DrawScope
 * extension. That extension resets the Path, traces the shaft and two head legs, and strokes the
 * result with square caps and miter joins. The path is rebuilt on every draw pass, so the reused
 * Path object is the only thing carried between frames.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Arrow(direction: ArrowDirection, color: Color, strokeWidth: Dp = 1.dp, distanceLineHead: Dp = 5.dp, modifier: Modifier = Modifier) {
    // Remembered so the same Path is reused on every draw instead of being allocated per frame;
    // drawArrow resets it before tracing.
    val path = remember { Path() }

    // distanceLineHead sets both the canvas height and the size of the arrow head
    Canvas(
        modifier = modifier
            .size(width = 16.dp, height = distanceLineHead),
        onDraw = {
            drawArrow(
                direction = direction,
                path = path,
                distanceLine = distanceLineHead,
                color = color,
                strokeWidth = strokeWidth)
        })
}

@Composable
fun ArrowDiagonal(modifier: Modifier = Modifier, color: Color, strokeWidth: Dp = 2.dp) {
    // Same reuse as in Arrow; the canvas is a fixed 16 by 16 dp square, so the shaft always runs
    // at 45 degrees.
    val path = remember { Path() }

    Canvas(
        modifier = modifier
            .size(width = 16.dp, height = 16.dp),
        onDraw = {
            drawDiagonalPath(
                path = path,
                color = color,
                strokeWidth = strokeWidth)
        }
    )
}

private fun DrawScope.drawDiagonalPath(path: Path, color: Color, strokeWidth: Dp) {
    // The Path is shared across draw passes, so without this reset each frame's segments would
    // pile onto the previous ones.
    path.reset()
    // Length of the head legs as a fraction of the canvas size
    val h = 0.175f

    // The shaft runs corner to corner, which leaves the pen at the bottom-right tip so the next
    // lineTo starts the first head leg there.
    path.moveTo(0f, 0f)
    path.lineTo(size.width, size.height)

    // Despite the comment above, the leg ends at width times h; on a 16 dp canvas that is x = 2.8
    // dp, so this leg is 13.2 dp long.
    path.lineTo(size.width * h, size.height)

    // Jumps back to the tip so the second leg starts at the tip and not at the end of the first
    // leg.
    path.moveTo(size.width, size.height)

    // Vertical leg up to y = height times h, which is 2.8 dp on a 16 dp canvas.
    path.lineTo(size.width, size.height * h)

    drawPath(
        path = path,
        color = color,
        style = Stroke(width = strokeWidth.toPx(),
            join = StrokeJoin.Miter,
            cap = StrokeCap.Square),
    )
}

private fun DrawScope.drawArrow(direction: ArrowDirection, path: Path, color: Color, distanceLine: Dp, strokeWidth: Dp) {
    path.reset()
    // Each branch draws the shaft through the canvas centre towards the tip, continues into one
    // head leg, then moves back to the tip for the other leg.
    when(direction) {
        ArrowDirection.Up -> {
            path.moveTo(size.width / 2, size.height)
            path.lineTo(size.width / 2, 0f)

            // With the defaults, the canvas is 16 by 5 dp: the shaft runs from (8, 5) to (8, 0)
            // and the legs end at (3, 5) and (13, 5).
            path.lineTo(size.width / 2 - distanceLine.toPx(), distanceLine.toPx())

            path.moveTo(size.width / 2, 0f)
            path.lineTo(size.width / 2 + distanceLine.toPx(), distanceLine.toPx())
        }

        ArrowDirection.Down -> {
            path.moveTo(size.width / 2, 0f)
            path.lineTo(size.width / 2, size.height)

            path.lineTo(size.width / 2 - distanceLine.toPx(), size.height - distanceLine.toPx())

            path.moveTo(size.width / 2, size.height)
            path.lineTo(size.width / 2 + distanceLine.toPx(), size.height - distanceLine.toPx())
        }

        ArrowDirection.Left -> {
            path.moveTo(size.width, size.height / 2)
            path.lineTo(0f, size.height / 2)

            path.lineTo(distanceLine.toPx(), size.height / 2 - distanceLine.toPx())

            path.moveTo(0f, size.height / 2)
            path.lineTo(distanceLine.toPx(), size.height / 2 + distanceLine.toPx())
        }

        ArrowDirection.Right -> {
            path.moveTo(0f, size.height / 2)
            path.lineTo(size.width, size.height / 2)

            path.lineTo(size.width - distanceLine.toPx(), size.height / 2 - distanceLine.toPx())

            path.moveTo(size.width, size.height / 2)
            path.lineTo(size.width - distanceLine.toPx(), size.height / 2 + distanceLine.toPx())
        }
    }

    // Square caps extend each segment by half the stroke width; the miter join only applies where
    // the shaft meets the first leg, because the second leg is a separate subpath.
    drawPath(
        path = path,
        color = color,
        style = Stroke(width = strokeWidth.toPx(),
            join = StrokeJoin.Miter,
            cap = StrokeCap.Square),
    )
}

/*
 * Draws a bullseye of concentric circles in alternating colours, sized from the canvas width.
 * TargetCircle only wraps drawTargets in a Canvas. The filled variant draws four rings and the
 * outline variant three. When highlighted, the innermost disc uses ColorPalette.info.
 */
package app.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun TargetCircle(
    modifier: Modifier = Modifier,
    secondaryColor: Color = ColorPalette.shadow,
    primaryColor: Color = Color.White,
    highlighted: Boolean = false,
    filled: Boolean = true,
) {
    Canvas(modifier = modifier) {
        drawTargets(filled, primaryColor, secondaryColor, highlighted)
    }
}

fun DrawScope.drawTargets(
    filled: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    highlighted: Boolean,
) {
    // Half the width is the outer radius and the height is ignored; drawCircle centres on the draw
    // area by default.
    val center = size.width / 2
    if (filled) {
        // Width 200 gives center 100 and radius 25, so the rings are 100, 75, 50 and 25. Drawing
        // largest first lets each smaller circle paint over the last.
        val radius = center / 4
        drawCircle(color = primaryColor, radius = radius * 4)
        drawCircle(color = secondaryColor, radius = radius * 3)
        drawCircle(color = primaryColor, radius = radius * 2)
        drawCircle(
            color = if (highlighted) ColorPalette.info else secondaryColor,
            radius = radius
        )
    } else {
        // Width 180 gives radius 30, so the rings are 90, 60 and 30, and the outermost uses
        // secondaryColor.
        val radius = center / 3
        drawCircle(color = secondaryColor, radius = radius * 3)
        drawCircle(color = primaryColor, radius = radius * 2)
        drawCircle(
            color = if (highlighted) ColorPalette.info else secondaryColor,
            radius = radius
        )
    }
}

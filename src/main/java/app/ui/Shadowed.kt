/*
 * Draws content over a tinted, blurred copy of itself. The content is composed twice: once as it
 * is, and once in a box that recolors it, blurs it and pads it by the blur radius. The layout
 * takes the size of the visible copy and places the shadow first, so the shadow draws underneath.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

@Composable
fun Shadowed(
    modifier: Modifier = Modifier,
    color: Color,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp,
    content: @Composable () -> Unit
) {
    val d = LocalDensity.current
    val x = d.run { offsetX.toPx() }.toInt()
    val y = d.run { offsetY.toPx() }.toInt()
    // Offsets are truncated to whole pixels, while the blur radius is rounded up so the reserved
    // margin covers the whole blur; for example, 4dp at density 2.5 gives r = 10.
    val r = ceil(d.run { blurRadius.toPx() }).toInt()


    Layout(
        content = {
            content()
            // Blurred copy of the content, tinted with the shadow color
            Box(
                modifier = Modifier
                    .drawWithContent {
                        val paint = Paint().apply {
                            colorFilter = ColorFilter.colorMatrix(ColorMatrix(shadowColorMatrix(color)))
                        }
                        val canvas = drawContext.canvas
                        // Drawing between saveLayer and restore routes the content through the
                        // paint's color filter, so shapes keep their alpha but take the shadow
                        // color.
                        canvas.saveLayer(size.toRect(), paint)
                        drawContent()
                        canvas.restore()
                    }
                    .blur(blurRadius, BlurredEdgeTreatment.Unbounded)
                    .padding(blurRadius)
            ) {
                content()
            }
        },
        modifier = modifier,
    ) { measurables, constraints ->
        val println = measurables[0].measure(constraints)
        // The shadow gets room for the blur on every side
        val shadowShapePlaceable = measurables[1].measure(
            Constraints(
                minWidth = 0, minHeight = 0,
                maxWidth = println.width + r * 2,
                maxHeight = println.height + r * 2
            )
        )
        // For example, content of 100×40 with r = 10 lets the shadow measure up to 120×60. Placed
        // at (x − 10, y − 10), its padded inner copy sits at the requested offset.
        layout(println.width, println.height) {
            shadowShapePlaceable.place(x = x - r, y = y - r)
            println.place(x = 0, y = 0)
        }
    }
}

// Replaces every pixel's color with the given color and scales its alpha by the color's alpha
fun shadowColorMatrix(color: Color): FloatArray {
    // The fourth row sets output alpha to source alpha times color.alpha. The offsets in the first
    // three rows use the 0–255 channel scale, hence the factor of 255.
    return floatArrayOf(
        0f,
        0f,
        0f,
        0f,
        color.red * 255f,


        0f,
        0f,
        0f,
        0f,
        color.green * 255f,


        0f,
        0f,
        0f,
        0f,
        color.blue * 255f,


        0f,
        0f,
        0f,
        color.alpha,
        0f
    )
}

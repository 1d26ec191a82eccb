package app.timeline

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix

/**
 * The matrix that maps [from] (chart values) onto [to] (pixels). With [flipY] the y axis is turned
 * over, so [from]'s top (the smallest value) lands on [to]'s bottom.
 */
fun chartTransform(from: Rect, to: Rect, flipY: Boolean): Matrix {
    val scaleX = to.width / from.width
    val scaleY = to.height / from.height
    val matrix = Matrix()
    matrix.values[Matrix.ScaleX] = scaleX
    matrix.values[Matrix.TranslateX] = to.left - from.left * scaleX
    if (flipY) {
        matrix.values[Matrix.ScaleY] = -scaleY
        matrix.values[Matrix.TranslateY] = to.bottom + from.top * scaleY
    } else {
        matrix.values[Matrix.ScaleY] = scaleY
        matrix.values[Matrix.TranslateY] = to.top - from.top * scaleY
    }
    return matrix
}

/*
 * Bundles four Compose rectangles: data, view, plot and plot content.
 */
package app.timeline

import androidx.compose.ui.geometry.Rect

data class ChartRects(
    val dataRect: Rect,
    val viewRect: Rect,
    val plotRect: Rect,
    val plotContentRect: Rect
)

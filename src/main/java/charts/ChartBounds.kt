package charts

import androidx.compose.ui.geometry.Rect

/** Where a [TimelineChart] put its data: [valueRect] in chart units, [pixelRect] on screen. */
data class ChartBounds(
    val valueRect: Rect,
    val pixelRect: Rect,
)

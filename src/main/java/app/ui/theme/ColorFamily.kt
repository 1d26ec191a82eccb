package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Define the 4 colors in a family.
 */
data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color
)

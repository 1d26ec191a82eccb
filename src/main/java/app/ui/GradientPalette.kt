/*
 * Holds a fixed list of packed ARGB gradient colours and a separate size constant.
 */
package app.ui

import androidx.compose.ui.graphics.Color

object GradientPalette {
    val colors: List<Color> = listOf(Color(4286047032L), Color(4294958443L), Color(4294958702L), Color(4294941563L), Color(4294793508L))
    const val SIZE: Int = 8
}

/*
 * Exposes the app's penToSquareLight glyph as a property on the icon holder.
 */
package lighticons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.penToSquareLight

val AppIcons.PenToSquareLight: ImageVector get() = penToSquareLight

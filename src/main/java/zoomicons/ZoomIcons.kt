/*
 * Gives AppIcons zoom-in and zoom-out icons from the light magnifying-glass glyphs.
 */
package zoomicons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.MagnifyingGlassMinusLight
import app.icons.MagnifyingGlassPlusLight

val AppIcons.ZoomIn: ImageVector get() = MagnifyingGlassPlusLight
val AppIcons.ZoomOut: ImageVector get() = MagnifyingGlassMinusLight

/*
 * Reads the barsLight glyph as AppIcons.BarsLight in this package.
 */
package app.icons.light

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.barsLight

val AppIcons.BarsLight: ImageVector get() = barsLight

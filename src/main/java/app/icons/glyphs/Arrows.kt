/*
 * Adds up and down arrow properties to AppIcons, each served by a rounded Material arrow rather
 * than an app drawing.
 */
package app.icons.glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons

val AppIcons.ArrowUp: ImageVector get() = Icons.Rounded.ArrowUpward
val AppIcons.ArrowDown: ImageVector get() = Icons.Rounded.ArrowDownward

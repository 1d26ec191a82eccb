/*
 * Solid-style icons on the icon holder. MagnifyingGlass is built through
 * MagnifyingGlassIcon.getIcon on each read, and icons.light defines the same names.
 */
package icons.solid

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons2.MagnifyingGlassIcon
import app.icons2.TriangleExclamationSolid
import app.icons2.UserGroup as UserGroupGlyph

val AppIcons.MagnifyingGlass: ImageVector get() = with(MagnifyingGlassIcon) { getIcon() }
val AppIcons.TriangleExclamation: ImageVector get() = TriangleExclamationSolid
val AppIcons.UserGroup: ImageVector get() = UserGroupGlyph

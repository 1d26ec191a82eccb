/*
 * Light-style MagnifyingGlass and UserGroup on the icon holder; icons.solid has the same names, so
 * the import decides which one is used.
 */
package icons.light

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.MagnifyingGlassLight as MagnifyingGlassLightGlyph
import app.icons.UserGroup as UserGroupGlyph

val AppIcons.MagnifyingGlass: ImageVector get() = MagnifyingGlassLightGlyph
val AppIcons.UserGroup: ImageVector get() = UserGroupGlyph

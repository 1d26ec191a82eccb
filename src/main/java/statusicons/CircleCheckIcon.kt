/*
 * Adds CircleCheckIcon to AppIcons, returning the glyph imported under another name.
 */
package statusicons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.CircleCheckIcon as CircleCheckGlyph

val AppIcons.CircleCheckIcon: ImageVector get() = CircleCheckGlyph

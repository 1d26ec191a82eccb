/*
 * Adds back and verified glyphs to AppIcons. The back arrow is the auto-mirrored Material glyph,
 * so it flips in right-to-left layouts.
 */
package app.icons.vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.Verified as VerifiedGlyph

val AppIcons.BackIcon: ImageVector get() = Icons.AutoMirrored.Rounded.KeyboardArrowLeft
val AppIcons.Verified: ImageVector get() = VerifiedGlyph

/*
 * Adds icon properties to the shared icon holder. Info uses the Material rounded Info glyph, and
 * the rest forward to app glyphs imported under aliases.
 */
package iconpack

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info as InfoGlyph
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.MagnifyingGlassLight as MagnifyingGlassLightGlyph
import app.icons.UserPlusLight as UserPlusLightGlyph
import app.icons2.Pen as PenGlyph

/** Hands on to the one icon holder. */
typealias AppIcons = app.icons.AppIcons

/**
 * Each getter reads its glyph on every access; nothing is cached here.
 */
val AppIcons.Info: ImageVector get() = Icons.Rounded.InfoGlyph
val AppIcons.MagnifyingGlassLight: ImageVector get() = MagnifyingGlassLightGlyph
val AppIcons.Pen: ImageVector get() = PenGlyph
val AppIcons.UserPlusLight: ImageVector get() = UserPlusLightGlyph

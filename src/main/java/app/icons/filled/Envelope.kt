/*
 * Reads the app.icons Envelope glyph as a property of AppIcons.
 */
package app.icons.filled

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.Envelope as EnvelopeGlyph

val AppIcons.Envelope: ImageVector get() = EnvelopeGlyph

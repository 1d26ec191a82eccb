/*
 * Gives AppIcons the solid triangle exclamation glyph from icons2.
 */
package vectors

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons2.TriangleExclamationSolid

val AppIcons.TriangleExclamation: ImageVector get() = TriangleExclamationSolid

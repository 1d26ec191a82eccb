/*
 * Exposes the app's TrendingUp glyph as an AppIcons extension property.
 */
package trendicons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.TrendingUp as TrendingUpGlyph

val AppIcons.TrendingUp: ImageVector get() = TrendingUpGlyph

package icons.info

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons

/** A pause in a plan: the Material pause glyph stands in. */
val AppIcons.Break: ImageVector get() = Icons.Rounded.Pause

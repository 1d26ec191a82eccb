/*
 * Gives AppIcons the gray circled x-mark from CircleXmarkIcon.
 */
package vectoricons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons2.CircleXmarkIcon

val AppIcons.XmarkGrayCircleIcon: ImageVector get() = with(CircleXmarkIcon) { getIcon() }

/*
 * Gives AppIcons a Community and a Lesson icon by reusing the UserGroup and bookLight vectors.
 */
package app.vectors

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons.UserGroup
import app.icons.bookLight

val AppIcons.Community: ImageVector get() = UserGroup
val AppIcons.Lesson: ImageVector get() = bookLight

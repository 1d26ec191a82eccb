/*
 * Pace icons on the icon holder, the running rabbit and the turtle, forwarded from app glyphs.
 */
package icons.pace

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.AppIcons
import app.icons2.RabbitRunning as RabbitRunningGlyph
import app.icons2.Turtle as TurtleGlyph

val AppIcons.RabbitRunning: ImageVector get() = RabbitRunningGlyph
val AppIcons.Turtle: ImageVector get() = TurtleGlyph

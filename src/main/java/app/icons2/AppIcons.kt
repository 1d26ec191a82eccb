/*
 * Gives the pace and status glyphs their names in this package; each property returns a glyph
 * defined elsewhere. Icon2Resource gives the checkbox its check mark through the same holder.
 */
package app.icons2

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.ChevronDownIcon as ChevronDownIconGlyph
import app.icons.CircleCheckIcon
import app.icons.Check

/** Hands on to the one icon holder. */
typealias AppIcons = app.icons.AppIcons

val AppIcons.ChevronDownIcon: ImageVector get() = ChevronDownIconGlyph
val AppIcons.CircleCheck: ImageVector get() = CircleCheckIcon
val AppIcons.TriangleExclamation: ImageVector get() = TriangleExclamationSolid
val AppIcons.TurtleIcon: ImageVector get() = Turtle
val AppIcons.RabbitRunningIcon: ImageVector get() = RabbitRunning

/** The checkbox's check mark. */
object Icon2Resource {
    /**
     * Resolved on every read through the AppIcons.Check extension, which is the rounded Material
     * check.
     */
    val check: ImageVector get() = AppIcons.Check
}

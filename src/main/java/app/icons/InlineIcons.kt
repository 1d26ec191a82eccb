package app.icons

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit

/** Puts [icon] into the text, drawn where the text's inline content for the icon's name says. */
fun AnnotatedString.Builder.appendInlineIcon(icon: ImageVector) =
    appendInlineContent(icon.name, "\uFFFD")

/** The inline content drawing each of [icons] as a glyph of [fontSize] tinted [color]. */
fun iconInlineContent(icons: List<ImageVector>, fontSize: TextUnit, color: Color): Map<String, InlineTextContent> =
    icons.associate { icon ->
        icon.name to InlineTextContent(Placeholder(fontSize, fontSize, PlaceholderVerticalAlign.TextCenter)) {
            Icon(icon, contentDescription = null, tint = color)
        }
    }

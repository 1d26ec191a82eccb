/*
 * Renders a section heading: a bold 28sp title above optional content, in a full-width column
 * padded 20dp on each side. The String overload wraps its text into an AnnotatedString. The
 * AnnotatedString overload puts that text in a 17sp body Text passed as the content slot of the
 * base overload, so all three share one layout.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun Heading(
    modifier: Modifier = Modifier,
    title: String,
    description: AnnotatedString,
) {
    Heading(
        modifier,
        title,
    ) {
        Text(
            text = description,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            lineHeight = 22.sp,
        )
    }
}

@Composable
fun Heading(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
) {
    // Wrapping keeps a single styling path for plain and annotated descriptions.
    Heading(modifier, title, AnnotatedString(description))
}

@Composable
fun Heading(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit = {}
) {
    // spacedBy puts 20dp only between children, so with the default empty content the title stands
    // alone.
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            title,
            color = ColorPalette.selection,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 34.sp,
            textAlign = TextAlign.Start,
        )

        content()
    }
}

/*
 * Wraps content in a full-width card with the palette's card background and 12 dp rounded corners,
 * under a merged text style.
 */
package app.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette

/** A card of the home tab: [content] on a rounded card, its text in [textStyle]. */
@Composable
fun HomeCard(
    textStyle: TextStyle = LocalTextStyle.current,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Fields set in textStyle override the ambient style; the default textStyle is the ambient
    // style itself, so merging it changes nothing.
    ProvideTextStyle(LocalTextStyle.current.merge(textStyle)) {
        Box(modifier.fillMaxWidth().background(ColorPalette.cardBackground, RoundedCornerShape(12.dp))) {
            content()
        }
    }
}

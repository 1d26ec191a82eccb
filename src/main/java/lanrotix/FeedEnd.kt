/*
 * A centred, full-width closing label for a feed list.
 */
package lanrotix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.ColorPalette

/** The last item of a feed once every page is loaded. */
@Composable
fun FeedEnd(state: LanroTixViewModel.State, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then full width and 20dp padding, so the centred
    // text spans the list's whole width whatever the caller passes.
    Text(
        "No more posts",
        modifier = modifier.fillMaxWidth().padding(20.dp),
        color = ColorPalette.secondaryText,
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
    )
}

/*
 * Shows an error message as centered text at the top of a full-width column.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun ErrorScreen(modifier: Modifier = Modifier, error: String) {
  // Padding is applied here and again on the Text, so the message sits 40dp in from each side; the
  // caller's modifier is chained first, ahead of fillMaxWidth.
  Column(
      modifier = modifier.fillMaxWidth().padding(horizontal = 20.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // TextAlign.Center centers each wrapped line, while the column's alignment only centers the
    // Text box itself.
    Text(
        text = error,
        modifier = Modifier.padding(horizontal = 20.dp),
        color = ColorPalette.selection,
        textAlign = TextAlign.Center,
    )
  }
}

/*
 * Shows the pager's error text in the error color, centred across the full width, followed by a
 * 16dp gap. Content is declared on AnimatedVisibilityScope, so it can only be called from inside
 * an AnimatedVisibility content block.
 */
package app.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import paging.CachedPager
import app.ui.ColorPalette

class ErrorMessageContent(private val state: CachedPager.PagingState) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Fall back to a generic message when the state carries none
            val errorInfo = state.error ?: "Unknown error"

            // fillMaxWidth is what makes TextAlign.Center visible. Without it, the Text would wrap
            // its content and the Column's Start alignment would pin it to the left edge.
            Text(
                text = errorInfo,
                modifier =
                    Modifier.padding(
                            horizontal = 12.dp,
                            vertical = 16.dp
                        )
                        .fillMaxWidth(),
                color = ColorPalette.error,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

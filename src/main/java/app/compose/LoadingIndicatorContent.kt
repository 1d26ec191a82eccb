/*
 * Chooses what to draw for a sheet variant, where LoadingState is an alias for AppSheet.
 * WeightLogSuccess gets only a blank 20 dp spacer. Every other variant gets the Material 3 default
 * drag handle, coloured with the palette's border colour at 20% alpha.
 */
package app.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.AppSheet as LoadingState
import app.ui.ColorPalette

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class LoadingIndicatorContent(private val variant: LoadingState) {
    @Composable
    fun Content() {
        when (variant) {
            is LoadingState.WeightLogSuccess -> {
                Spacer(modifier = Modifier.height(20.dp))
            }

            else -> {
                BottomSheetDefaults.DragHandle(
                    color = ColorPalette.border.copy(alpha = 0.2f),
                )
            }
        }
    }
}

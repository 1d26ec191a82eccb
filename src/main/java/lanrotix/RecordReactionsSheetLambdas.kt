package lanrotix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette

private object RecordReactionsSheetLambdas {
    /**
     * The paddings add up to 20dp above and 8dp below, so the slot is 44dp tall.
     */
    val reactionsLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(vertical = 8.dp)
                .size(16.dp),
            color = ColorPalette.pressed
        )
    }
}

package lanrotix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette

/**
 * Composable lambdas stored as vals of an object are created once, so every use passes the same
 * instance instead of a new lambda on each recomposition.
 */
private object RecordCommentsSheetLambdas {
    /**
     * Loading spinner: 16dp plus 8dp above and below gives a 32dp tall slot.
     */
    val animatedContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(16.dp),
            color = ColorPalette.pressed
        )
    }

    // Background shown behind a comment while it is swiped away
    val swipeDismissLambda: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .background(Color.Red)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Arrangement.End keeps the label at the trailing edge while the red fills the row.
            Text(text = "Delete", modifier = Modifier.padding(horizontal = 8.dp), color = Color.White)
        }
    }

    val destructiveLambda: @Composable RowScope.() -> Unit = { Text("Delete") }
    val cancelLambda: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val deleteConfirmLambda: @Composable ColumnScope.() -> Unit = {
        Text("Do you really want to delete this comment?")
    }
}

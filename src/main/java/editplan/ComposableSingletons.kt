package editplan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Title shown inside the dialog for choosing the number of diet breaks.
val DietBreakDialogContent: @Composable ColumnScope.() -> Unit = {
    Text("How many diet breaks?")
}

package app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Kept as vals so every caller reuses the same lambda instance.
 */
object AgeScreenSingletons {
    // Label of the age dialog's confirm button
    val BlackButton: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    // Body text of the age restriction dialog
    val Warning: @Composable ColumnScope.() -> Unit = {
        Text("You must be at least 18 years old to use Brightpal")
    }
}

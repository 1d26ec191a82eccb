/*
 * Holds reusable composable lambdas as object fields: two RowScope text labels for OK and Cancel,
 * and a top app bar that combines an empty title with a back button as its navigation icon.
 */
package app.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.ui.BackButton

object JourneyStartScreenComposables {
    val okButton: @Composable RowScope.() -> Unit = {
        Text("OK")
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    /**
     * Passed as the bar's title, so the bar shows no title text, only the back button.
     */
    val emptyContent = @Composable {}

    val bodyContent = @Composable {
        BackButton()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    val dialogContent = @Composable {
        TopAppBar(
            title = emptyContent,
            navigationIcon = bodyContent,
        )
    }
}

/*
 * Provides three composable lambdas for a save prompt. cancelButton shows "No", confirmButton
 * shows "Yes", and unsavedChangesText asks whether to save unsaved changes.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text

internal object ProfileScreenLambdas {
    /**
     * The RowScope and ColumnScope receivers let these lambdas fill row and column content slots,
     * and each receiver is passed to render as its argument.
     */
    val cancelButton: @Composable RowScope.() -> Unit = { ProfileCancelButton.render(this) }
    val confirmButton: @Composable RowScope.() -> Unit = { ProfileConfirmButton.render(this) }
    val unsavedChangesText: @Composable ColumnScope.() -> Unit =
        { ProfileUnsavedChangesText.render(this) }

    private object ProfileCancelButton {
        @Composable
        fun render(buttonScope: RowScope) = Text(
            text = "No",
        )
    }

    private object ProfileConfirmButton {
        @Composable
        fun render(buttonScope: RowScope) = Text(
            text = "Yes",
        )
    }

    private object ProfileUnsavedChangesText {
        @Composable
        fun render(dialogScope: ColumnScope) = Text(
            text = "You have unsaved changes. Do you want to save them?",
        )
    }
}

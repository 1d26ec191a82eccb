package app.screens

import androidx.compose.runtime.Composable
import E.K_2
import E.g_2
import androidx.compose.material3.Text

/**
 * The two button labels need K_2 as receiver and the prompt needs g_2, so each lambda fits only a
 * slot with that receiver type.
 */
internal object ProfileScreenLambdas {
    val cancelButton: @Composable K_2.() -> Unit = { ProfileCancelButton.render(this) }
    val confirmButton: @Composable K_2.() -> Unit = { ProfileConfirmButton.render(this) }
    val unsavedChangesText: @Composable g_2.() -> Unit =
        { ProfileUnsavedChangesText.render(this) }

    private object ProfileCancelButton {
        @Composable
        fun render(buttonScope: K_2) = Text(
            text = "No",
        )
    }

    private object ProfileConfirmButton {
        @Composable
        fun render(buttonScope: K_2) = Text(
            text = "Yes",
        )
    }

    private object ProfileUnsavedChangesText {
        @Composable
        fun render(dialogScope: g_2) = Text(
            text = "You have unsaved changes. Do you want to save them?",
        )
    }
}

/*
 * Holds fixed row-scoped lambdas drawing the "Cancel" and "OK" labels, kept as single shared
 * instances for button content.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object TimePickerDialogSingletons {
    val `lambda-1`: @Composable RowScope.() -> Unit =
        {
            Text("Cancel")
        }

    val `lambda-2`: @Composable RowScope.() -> Unit =
        {
            Text("OK")
        }
}

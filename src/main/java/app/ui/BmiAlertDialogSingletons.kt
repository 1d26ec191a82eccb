/*
 * Holds the default Cancel and Adjust weight button labels as mutable composable lambdas that
 * callers can read or replace.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BmiAlertDialogSingletons {
    var cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    var adjustWeightButtonContent: @Composable RowScope.() -> Unit = {
        Text("Adjust weight")
    }
}

/*
 * Wraps a back-press handler composable, passing enabled and onBack through unchanged.
 */
package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    BackHandler(
        enabled,
        onBack
    )
}

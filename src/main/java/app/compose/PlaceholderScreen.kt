/*
 * Shows this destination by calling PlaceholderQuickLog with no arguments, taking nothing from the
 * back stack entry.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.LoginScreen as PlaceholderQuickLog

object PlaceholderScreen {

    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        PlaceholderQuickLog()
    }
}

/*
 * Navigation destination content that ignores both its animation scope and its back-stack entry
 * and renders SettingsHealthScreen.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsHealthScreen

object EmptyStateScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) = SettingsHealthScreen()
}

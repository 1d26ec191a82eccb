/*
 * Navigation destination content that ignores its animation scope and back-stack entry and just
 * renders SettingsAboutScreen.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsAboutScreen

object ErrorScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) = SettingsAboutScreen()
}

/*
 * Decodes the Screen.SettingsWithings route from the back-stack entry and renders
 * SettingsWithingsScreen, passing the route's connected value straight through; the animation
 * scope is unused.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen
import app.screens.SettingsWithingsScreen

object ProfileArgsScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val screenArgs = entry.toRoute<Screen.SettingsWithings>()
        return SettingsWithingsScreen(connected = screenArgs.connected)
    }
}

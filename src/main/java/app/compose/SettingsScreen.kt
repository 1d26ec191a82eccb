/*
 * Shows the settings destination by passing the nav controller and AppComposables.lambda14 as
 * content to SettingsProfileScreen. The route arguments are never read.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.SettingsProfileScreen

class SettingsScreen(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Uses SettingsProfileScreen defaults for title and editor mode.
        SettingsProfileScreen(
            navHostController = navController,
            content = AppComposables.lambda14,
        )
    }
}

/*
 * Shows the notifications destination by passing the nav controller and AppComposables.lambda16 as
 * content to SettingsProfileScreen. The route arguments are never read.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.SettingsProfileScreen

class NotificationsScreen(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Default title and editor mode from SettingsProfileScreen.
        SettingsProfileScreen(
            navHostController = navController,
            content = AppComposables.lambda16,
        )
    }
}

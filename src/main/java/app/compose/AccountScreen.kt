/*
 * Shows the account destination by passing the nav controller and AppComposables.lambda13 as
 * content to SettingsProfileScreen. The nav controller is handed through unchanged, and this class
 * never navigates on its own.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.SettingsProfileScreen

class AccountScreen(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Relies on SettingsProfileScreen defaults for title and editor mode.
        SettingsProfileScreen(
            navHostController = navController,
            content = AppComposables.lambda13
        )
    }
}

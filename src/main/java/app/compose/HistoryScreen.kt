/*
 * Shows the history destination by passing the nav controller and AppComposables.lambda15 as
 * content to SettingsProfileScreen. Only those two arguments are set, and the route arguments are
 * never read.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.SettingsProfileScreen

class HistoryScreen(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Same defaults as the other settings screens.
        SettingsProfileScreen(
            navHostController = navController,
            content = AppComposables.lambda15,
        )
    }
}

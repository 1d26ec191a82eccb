package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.SettingsProfileScreen

class HistoryScreen(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Same defaults as the other settings screens; the content lambda ignores both arguments
        // and draws nothing.
        SettingsProfileScreen(
            navController = navController,
            content = { _, _ -> },
        )
    }
}

package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.NavHostScreen

class PlaceholderRoute(
    private val navController: NavHostController,
) {

    @Composable
    fun drawPlaceholder(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        // Draws only the NavHostScreen frame with empty content, so this route adds nothing of its
        // own.
        NavHostScreen.draw(
            navController = navController
        ) { _, _ -> }
    }
}

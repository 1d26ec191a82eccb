/*
 * Fills a route with only the onboarding frame, passing the shared app bar composable from
 * AppComposables as its content, so this route shows no step screen of its own and triggers no
 * navigation.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.OnboardingScreen

class PlaceholderRoute(
    private val navController: NavHostController,
) {

    @Composable
    fun drawPlaceholder(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        OnboardingScreen(
            navHostController = navController,
            content = AppComposables.appBar,
        )
    }
}

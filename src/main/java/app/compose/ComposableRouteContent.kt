/*
 * Shows the attribution screen inside the shared onboarding frame and, once the user submits,
 * navigates on to the onboarding sex step.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.Screen
import app.screens.AttributionScreen
import app.screens.OnboardingScreen

class ComposableRouteContent(
    private val navController: NavHostController,
) {

    @Composable
    fun drawRoute(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        // Both values the onboarding frame hands to its content are discarded, because this step
        // only reacts to its own submit callback.
        OnboardingScreen(
            navHostController = navController
        ) { _, _ ->
            AttributionScreen(onSubmit = {
                navController.navigate(Screen.OnboardingSex)
            })
        }
    }
}

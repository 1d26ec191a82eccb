/*
 * Wraps the rating step in the onboarding frame and, when the user continues, navigates to the
 * username picking step.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.Screen
import app.screens.OnboardingScreen
import app.screens.RateScreen

class ComposableRouteWrapper2(
    private val navController: NavHostController,
) {

    @Composable
    fun drawRoute(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        // Neither value from the frame is used here; the only effect of this step is the
        // navigation call on continue.
        OnboardingScreen(
            navHostController = navController
        ) { _, _ ->
            RateScreen(
                onContinue = {
                    navController.navigate(Screen.OnboardingPickUsername)
                }
            )
        }
    }
}

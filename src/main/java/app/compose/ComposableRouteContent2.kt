/*
 * Hosts the daily weighings step inside the onboarding frame; its continue callback navigates to
 * Screen.OnboardingReachWithNotifications.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.Screen
import app.screens.DailyWeighingsScreen
import app.screens.OnboardingScreen

class ComposableRouteContent2(
    private val navController: NavHostController,
) {

    @Composable
    fun drawRoute(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        // Calling navigate without pop options adds a new back stack entry on top of this one, so
        // going back from the next step returns here to the weighings screen.
        OnboardingScreen(
            navHostController = navController
        ) { _, _ ->
            DailyWeighingsScreen(
                onContinue = {
                    navController.navigate(Screen.OnboardingReachWithNotifications)
                }
            )
        }
    }
}

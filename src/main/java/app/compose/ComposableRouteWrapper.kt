/*
 * Shows the free membership gift step inside the onboarding frame, tells the frame's action
 * handler that the gift was seen, and continues to the rating step. Unlike the other onboarding
 * routes here, it uses the frame's second content argument to send a setup action.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel
import app.account.Screen
import app.screens.FreeMembershipGiftScreen
import app.screens.OnboardingScreen

class ComposableRouteWrapper(
    private val navController: NavHostController,
) {

    @Composable
    fun drawRoute(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        OnboardingScreen(
            navHostController = navController
        ) { _, onAction ->
            LaunchedEffect(Unit) { 
                // Keyed on Unit, so this runs once when the content enters composition and not on
                // each recomposition; leaving the route and composing it again sends the action
                // again.
                onAction(ProfileSetupViewModel.SetupAction.SawFreeMembershipGiftAction) 
            }
            FreeMembershipGiftScreen(
                onContinue = { 
                    navController.navigate(Screen.OnboardingRate) 
                },
            )
        }
    }
}

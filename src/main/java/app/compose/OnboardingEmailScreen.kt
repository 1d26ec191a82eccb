/*
 * Shows the onboarding username step and branches on its result: a chosen name is saved and
 * carried into the profile visibility route, while a null name goes straight to connecting the
 * account.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.OnboardingScreen
import lanrotix.PickUsernameScreen
import lanrotix.ProfileFlowMode

/**
 * Onboarding: picking a username. "Maybe later" (a null username) skips the visibility step and
 * goes on to connecting the account.
 */
class OnboardingEmailScreen(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        OnboardingScreen(
            navHostController = navController,
        ) { state, onAction ->
            PickUsernameScreen(
                source = ProfileFlowMode.onboarding,
                username = state.username,
                onNext = { username ->
                    if (username != null) {
                        // Skipping dispatches no action, so the setup state keeps whatever
                        // username it already held.
                        onAction(SetupAction.SaveUsername(username))
                        // The name travels in the route itself, and the visibility step reads it
                        // back with toRoute.
                        navController.navigate(Screen.OnboardingPickProfileVisibility(username))
                    } else {
                        navController.navigate(Screen.OnboardingConnectAccount)
                    }
                },
            )
        }
    }
}

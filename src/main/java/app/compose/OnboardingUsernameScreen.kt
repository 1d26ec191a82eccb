/*
 * Shows the onboarding profile visibility step. The username comes from the route arguments and
 * the private flag from the shared setup state, and the chosen flag is saved before the account
 * connection step is pushed.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.OnboardingScreen
import androidx.navigation.toRoute
import lanrotix.PickProfileVisibilityScreen
import lanrotix.ProfileFlowMode

/** Onboarding: whether the new profile is private, then connecting the account. */
class OnboardingUsernameScreen(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Decodes this back stack entry's arguments into the route the username step pushed, so
        // this screen expects an entry created for that route.
        val route: Screen.OnboardingPickProfileVisibility = navBackStackEntry.toRoute()
        OnboardingScreen(
            navHostController = navController,
        ) { state, onAction ->
            PickProfileVisibilityScreen(
                mode = ProfileFlowMode.onboarding,
                isPrivate = state.isPrivate,
                username = route.username,
                onNext = { _, isPrivate ->
                    onAction(SetupAction.SaveIsPrivate(isPrivate))
                    navController.navigate(Screen.OnboardingConnectAccount)
                },
            )
        }
    }
}

package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.OnboardingScreen
import app.screens.ConnectAccountScreen

/**
 * Onboarding, last step: links the anonymous account to Google or Apple, or skips it. Either way
 * the user lands on Home with the onboarding steps cleared from the back stack.
 */
class AuthMenuScreen(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        OnboardingScreen(
            navHostController = navController,
        ) { state, onAction ->
            ConnectAccountScreen(
                connectWithGoogleLoadingState = state.connectWithGoogleLoadingState,
                connectWithAppleLoadingState = state.connectWithAppleLoadingState,
                onConnectWithGoogle = { onAction(SetupAction.ConnectWithGoogle) },
                onConnectWithApple = { onAction(SetupAction.ConnectWithApple) },
                onNext = {
                    navController.navigate(Screen.Home(shouldRequestNotificationPermission = true)) {
                        popUpTo(navController.graph.id) { inclusive = true }
                    }
                },
            )
        }
    }
}

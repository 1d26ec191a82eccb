/*
 * Draws the welcome screen, which, unlike the onboarding routes here, has no onboarding frame
 * around it. Getting started navigates to the attribution onboarding step, and the existing
 * account option navigates to the login route.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.Screen
import app.screens.WelcomeScreen

class ScreenNavigationContent(
    private val navController: NavHostController,
) {

    @Composable
    fun drawNavContent(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        WelcomeScreen(
            onGetStartedClick = {
                navController.navigate(Screen.OnboardingAttribution)
            },
            onAlreadyHaveAccountClick = {
                navController.navigate(Screen.Login)
            }
        )
    }
}

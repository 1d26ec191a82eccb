/*
 * Shows the age step of onboarding in the untitled shared scaffold. Submitting sends the age as
 * SaveAgeAction and then navigates straight to the height step. The navigation does not wait for
 * the Job that onAction returns.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.OnboardingScreen as ScreenScaffold
import app.screens.AgeScreen as ageContent

/**
 * Holds only the NavHostController, which is shared with the scaffold and used for the forward
 * navigation.
 */
class ScreenEntryOne(
    private val navController: NavHostController
) {
    @Composable
    fun content(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ScreenScaffold(
            title = null,
            navHostController = navController,
        ) { state, onAction ->
            ageContent(
                isOnboarding = true,
                age = state.age,
                onSubmit = {
                    onAction(SetupAction.SaveAgeAction(it))
                    navController.navigate(Screen.OnboardingHeight)
                }
            )
        }
    }
}

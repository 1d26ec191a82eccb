/*
 * Shows the onboarding step where the user picks a biological sex, saves the choice through the
 * shared onboarding state, then moves on to the body fat step.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.OnboardingScreen
import app.screens.BiologicalSexScreen

/** Onboarding: the biological sex step, then body fat. */
class GenderSelectionScreen(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The screen starts from the saved sex. Submitting dispatches SaveSex first and then
        // pushes the body fat route without popping, so going back returns here.
        OnboardingScreen(
            navHostController = navController,
        ) { state, onAction ->
            BiologicalSexScreen(
                isOnboarding = true,
                sex = state.sex,
                onSubmit = {
                    onAction(SetupAction.SaveSex(it))
                    navController.navigate(Screen.OnboardingBodyFat)
                },
            )
        }
    }
}

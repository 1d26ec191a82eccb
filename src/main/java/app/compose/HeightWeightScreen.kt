/*
 * Shows the onboarding body fat step. It reads the saved sex and body fat fraction from the shared
 * setup state, dispatches the chosen value and then pushes the age step.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.OnboardingScreen
import app.screens.BodyFatScreen
import api.graphql.Sex

/** Onboarding: the body fat step, then age. */
class HeightWeightScreen(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // A user with no saved sex yet sees this screen as Sex.MALE. The age route is pushed
        // without popping, so this step stays on the back stack.
        OnboardingScreen(
            navHostController = navController,
        ) { state, onAction ->
            BodyFatScreen(
                isOnboarding = true,
                sex = state.sex ?: Sex.MALE,
                initialFraction = state.bodyFatPercentage,
                onSubmit = {
                    onAction(SetupAction.SaveBodyFatPercentage(it))
                    navController.navigate(Screen.OnboardingAge)
                },
            )
        }
    }
}

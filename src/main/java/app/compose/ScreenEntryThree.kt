/*
 * Shows the current weight step of onboarding. The field starts from state.targetWeightFrom in
 * state.unitWeight, and unit changes are saved through SaveWeightUnitAction. A submit saves the
 * weight as SaveCurrentWeightAction and then goes to the target weight step.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.CurrentWeightScreen
import app.screens.OnboardingScreen as ScreenScaffold

class ScreenEntryThree(
    private val navController: NavHostController
) {
    @Composable
    fun content(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Navigation follows onAction directly, without waiting for the Job it returns, unlike the
        // height step, which waits through invokeOnCompletion.
        ScreenScaffold(
            title = null,
            navHostController = navController,
        ) { state, onAction ->
            CurrentWeightScreen(
                initialWeight = state.targetWeightFrom,
                unit = state.unitWeight,
                onUnitChange = { onAction(SetupAction.SaveWeightUnitAction(it)) },
                onSubmit = {
                    onAction(SetupAction.SaveCurrentWeightAction(it))
                    navController.navigate(Screen.OnboardingTargetWeight)
                }
            )
        }
    }
}

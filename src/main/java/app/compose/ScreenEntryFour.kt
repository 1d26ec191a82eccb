/*
 * Shows the target weight step of onboarding in the untitled shared scaffold. Unit changes and the
 * submitted weight go to the setup actions. On submit the weight is saved first, and then one of
 * three next steps is chosen: daily weighings when the screen asks for it, otherwise the chart
 * tutorial if its feature flag is on, otherwise pace.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.core.weightOf
import app.screens.OnboardingScreen as ScreenScaffold
import app.screens.TargetWeightScreen
import app.sync.FeatureFlags

class ScreenEntryFour(
    private val navController: NavHostController,
    private val flags: FeatureFlags
) {
    @Composable
    fun content(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // When targetWeightFrom is still null, currentWeight falls back to 75.0 passed through
        // weightOf with state.unitWeight.
        ScreenScaffold(
            title = null,
            navHostController = navController,
        ) { state, onAction ->
            TargetWeightScreen(
                unitMass = state.unitWeight,
                onUnitChange = { onAction(SetupAction.SaveWeightUnitAction(it)) },
                currentWeight = state.targetWeightFrom ?: 75.0.weightOf(state.unitWeight),
                startWeight = state.targetWeightTo,
                height = state.height,
                onSubmit = { weight, goToDailyWeighings ->
                    onAction(SetupAction.SaveTargetWeightAction(weight))
                    if (goToDailyWeighings) {
                        // goToDailyWeighings takes priority over the flag, so when it is true the
                        // chart tutorial is skipped even if enabled.
                        navController.navigate(Screen.OnboardingDailyWeighings)
                    } else if (flags.isChartTutorialEnabled()) {
                        // The flag is read inside the submit callback, so its value at the moment
                        // of submitting decides the route.
                        navController.navigate(Screen.OnboardingChartTutorial)
                    } else {
                        navController.navigate(Screen.OnboardingPace)
                    }
                }
            )
        }
    }
}

/*
 * Shows the height step of onboarding with the stored height unit and sex, using Sex.MALE when
 * state has no sex yet. Unit changes are saved through SaveHeightUnitAction. On submit the height
 * is saved, and navigation to the current weight step waits until the returned Job completes.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import api.graphql.Sex
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.HeightScreen
import app.screens.OnboardingScreen as ScreenScaffold

class ScreenEntryTwo(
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
            HeightScreen(
                isOnboarding = true,
                unit = state.unitHeight,
                onUnitChange = { onAction(SetupAction.SaveHeightUnitAction(it)) },
                sex = state.sex ?: Sex.MALE,
                height = state.height,
                onSubmit = {
                    onAction(SetupAction.SaveHeightAction(it)).invokeOnCompletion {
                        // invokeOnCompletion runs this handler whether the Job finishes normally,
                        // fails or is cancelled, so navigation happens in each of those cases.
                        navController.navigate(Screen.OnboardingCurrentWeight)
                    }
                }
            )
        }
    }
}

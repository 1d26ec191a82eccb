package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.ProfileSetupViewModel.SetupAction
import app.account.Screen
import app.screens.ScreenScaffold
import app.screens.ageContent

/**
 * Age step of onboarding. Its onBack stores the chosen age and moves on to the height step without
 * waiting for the save to finish.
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
            navController = navController,
        ) { state, onAction ->
            ageContent(
                advanced = true,
                age = state.age,
                onBack = {
                    onAction(SetupAction.SaveAgeAction(it))
                    navController.navigate(Screen.OnboardingHeight)
                }
            )
        }
    }
}

/*
 * Shows the plan-picking destination by giving OnboardingScreen, imported as TitledScreen, a title
 * and the controller. For each state and action pair it supplies, PlanPickerContent renders with
 * that same controller.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.OnboardingScreen as TitledScreen

class PlanPickerScreen(
    private val navController: NavHostController
) {
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        TitledScreen("Pick your plan", navController) { state, onAction ->
            PlanPickerContent(navController).Content(state, onAction)
        }
    }
}

/*
 * Shows the chart tutorial step of onboarding inside the shared onboarding scaffold. The tutorial
 * animates only when the stored weights call for it, and it moves on to the pace step once it
 * reports that it has finished.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.Screen
import app.screens.OnboardingScreen as ScreenScaffold
import arrow.core.raise.nullable
import tutorial.ChartTutorialScreen

class ScreenEntryFive(
    private val navController: NavHostController
) {
    @Composable
    fun content(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        ScreenScaffold(
            title = "Chart tutorial",
            navHostController = navController,
        ) { state, onAction ->
            // Defaults to true when either weight is missing
            val advanced = nullable {
                // Calling bind() on a null weight ends the block with null. With both weights set,
                // 90 and 80 give true, while 70 and 80 give false.
                state.targetWeightFrom.bind() >= state.targetWeightTo.bind()
            } ?: true
            ChartTutorialScreen(
                animate = advanced,
                onFinished = {
                    navController.navigate(Screen.OnboardingPace)
                }
            )
        }
    }
}

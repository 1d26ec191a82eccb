package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.Screen
import app.screens.DailyWeighingsScreen
import app.screens.NavHostScreen

class ComposableRouteContent2(
    private val navController: NavHostController,
) {

    @Composable
    fun drawRoute(composable: AnimatedContentScope, entry: NavBackStackEntry) {
        // Daily weighings step; Next moves onboarding on to notifications. Each navigate pushes a
        // new back stack entry, so Back returns here.
        NavHostScreen.draw(
            navController = navController
        ) { _, _ ->
            DailyWeighingsScreen.DailyWeighingsContent(
                onNext = {
                    navController.navigate(Screen.OnboardingReachWithNotifications)
                }
            )
        }
    }
}

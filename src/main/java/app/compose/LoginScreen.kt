/*
 * Handles the Screen.PickProfileVisibility destination. It decodes that route and shows
 * PickProfileVisibilityScreen with the route's source as the mode and the route's username. When
 * that screen reports next, it navigates to Screen.PickUsernameSuccess.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.account.Screen
import lanrotix.PickProfileVisibilityScreen

class LoginScreen(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val route: Screen.PickProfileVisibility =
            navBackStackEntry.toRoute()
        PickProfileVisibilityScreen(
            mode = route.source,
            username = route.username,
            onNext = { username, _ -> navigateToUser(navController, username) }
        )
    }

    private fun navigateToUser(navController: NavHostController, username: String) {
        navController.navigate(Screen.PickUsernameSuccess(username))
    }
}

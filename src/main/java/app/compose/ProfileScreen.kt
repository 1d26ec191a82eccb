package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.Screen
import app.screens.AccountAlreadyExists

/** Onboarding: the provider account is already taken; the user can sign in to it instead. */
class ProfileScreen(
    private val navController: NavHostController,
) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        AccountAlreadyExists(
            onRestoreMyAccount = { navController.navigate(Screen.Login) },
        )
    }
}

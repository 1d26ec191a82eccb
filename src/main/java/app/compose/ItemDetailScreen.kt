/*
 * Holds two navigation destinations that decode typed routes from their back-stack entries.
 * ItemDetailScreen reads Screen.PickUsername and shows PickUsernameScreen with the route's source.
 * When a username comes back, it pushes Screen.PickProfileVisibility carrying that username and
 * the same source. ItemDetailScreen2 reads Screen.MagicLink and shows MagicLinkScreen with the
 * route's code and the action converted by SignInAction.fromValue.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.account.Screen
import lanrotix.PickUsernameScreen
import app.screens.MagicLinkScreen
import paging.SignInAction

class ItemDetailScreen(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val pickUsername: Screen.PickUsername =
            navBackStackEntry.toRoute()
        PickUsernameScreen(
            source = pickUsername.source,
            onNext = { username -> if (username != null) openItem(navController, pickUsername, username) },
        )
    }

    private fun openItem(
        navController: NavHostController,
        pickUsername: Screen.PickUsername,
        username: String,
    ) {
        navController.navigate(
            Screen.PickProfileVisibility(
                username = username,
                source = pickUsername.source,
            ),
        )
    }
}

object ItemDetailScreen2 {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val screenArgs = entry.toRoute<Screen.MagicLink>()
        return MagicLinkScreen(code = screenArgs.code, action = SignInAction.fromValue(screenArgs.action))
    }
}

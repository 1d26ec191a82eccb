package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen
import app.screens.MagicLinkScreen
import paging.SignInAction

object ItemDetailScreen2 {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val screenArgs = entry.toRoute<Screen.MagicLink>()
        // The route carries action as a raw value, which SignInAction.fromValue converts before
        // MagicLinkScreen sees it.
        return MagicLinkScreen(code = screenArgs.code, action = SignInAction.fromValue(screenArgs.action))
    }
}

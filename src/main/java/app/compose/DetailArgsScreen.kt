/*
 * Decodes the Screen.FollowersFollowing route from the back-stack entry and shows
 * FollowingFollowersScreen for that user and starting tab.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen
import app.model.UserId
import app.screens.FollowingFollowersScreen

object DetailArgsScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val screenArgs = entry.toRoute<Screen.FollowersFollowing>()
        // The route's userId is wrapped in UserId, while initialTab passes through unchanged as
        // tabIndex.
        return FollowingFollowersScreen(userId = UserId(screenArgs.userId), tabIndex = screenArgs.initialTab)
    }
}

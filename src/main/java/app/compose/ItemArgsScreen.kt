/*
 * Decodes the Screen.BuddyProfile route from the back-stack entry and shows buddyProfileScreen for
 * it.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen
import app.model.UserId
import app.screens.buddyProfileScreen

object ItemArgsScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val screenArgs = entry.toRoute<Screen.BuddyProfile>()
        // Provides this destination's AnimatedContentScope through animatedContentScopeLocal, so
        // composables inside can read it without a parameter.
        CompositionLocalProvider(animatedContentScopeLocal provides scope) {
            // A null userId in the route gives a null uuid; otherwise it is wrapped in UserId, and
            // username is passed as is.
            buddyProfileScreen(uuid = screenArgs.userId?.let { UserId(it) }, username = screenArgs.username)
        }
    }
}

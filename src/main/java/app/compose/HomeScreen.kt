/*
 * Navigation destination content that ignores its animation scope and back-stack entry and just
 * renders NotificationsScreen.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.NotificationsScreen

object HomeScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) = NotificationsScreen()
}

/*
 * Navigation destination content that ignores both its animation scope and its back-stack entry
 * and renders SettingsFeatureRequestScreen.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.screens.SettingsFeatureRequestScreen

object LoadingScreen {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) = SettingsFeatureRequestScreen()
}

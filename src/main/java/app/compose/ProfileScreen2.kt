/*
 * Shows the profile destination through SettingsProfileScreen with AppComposables.lambda12 as
 * content. It sets the title to "Profile" and confirmOnBack to true, where its sibling screens
 * pass only the controller and content.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.SettingsProfileScreen

class ProfileScreen2(private val navController: NavHostController) {
    @Composable
    fun Content(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // This screen alone passes an explicit title and isEditor = true.
        SettingsProfileScreen(
            title = "Profile",
            navHostController = navController,
            confirmOnBack = true,
            content = AppComposables.lambda12,
        )
    }
}

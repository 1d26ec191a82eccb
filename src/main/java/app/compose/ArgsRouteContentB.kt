/*
 * Shows the username success destination: it decodes the back stack entry's arguments into
 * Route.PickUsernameSuccess and passes the username to PickUsernameSuccessScreen.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.account.Screen as Route
import lanrotix.PickUsernameSuccessScreen

object ArgsRouteContentB {

    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val args = entry.toRoute<Route.PickUsernameSuccess>()
        PickUsernameSuccessScreen(args.username)
    }
}

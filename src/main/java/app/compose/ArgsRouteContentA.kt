/*
 * Shows the weight log sheet destination: it decodes the back stack entry's arguments into
 * Route.WeightLogSheet and passes its date and fromReminder to BrowserScreen.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.home.chart.WeightLogSheet as BrowserScreen
import app.account.Screen as Route

object ArgsRouteContentA {

    @Composable
    fun renderContent(
        animatedContentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val args = entry.toRoute<Route.WeightLogSheet>()
        BrowserScreen(args.date, args.fromReminder)
    }
}

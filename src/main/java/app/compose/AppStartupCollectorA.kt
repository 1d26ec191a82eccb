package app.compose

import Na.i_2
import app.account.Screen
import app.account.UnitMassViewModel
import androidx.navigation.NavHostController
import notifications.BackupManager
import d0.q0_2
import paging.DeepLinkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import v3.j_2

class AppStartupCollectorA(backupManager: BackupManager, deepLinkViewModel: DeepLinkViewModel, viewModel: UnitMassViewModel, adapter: q0_2<List<Screen>>, navController: NavHostController) {

    private val backupManager: BackupManager = backupManager
    private val deepLinkViewModel: DeepLinkViewModel = deepLinkViewModel
    private val viewModel: UnitMassViewModel = viewModel
    private val adapter: q0_2<List<Screen>> = adapter
    private val navController: NavHostController = navController

    /**
     * Returns right after launching both collectors in the scope and does not wait for either one.
     * Whichever flow emits last decides the back stack.
     */
    suspend fun invokeCoroutine(coroutineScope: CoroutineScope) {
        val collectorA = AppStartupCollectorAItem(backupManager, viewModel, adapter, navController)
        i_2.A(backupManager.routes).onEach(collectorA::invokeCoroutine).launchIn(coroutineScope)
        val collectorB = AppStartupCollectorBItem(deepLinkViewModel, viewModel, adapter, navController)
        i_2.A(deepLinkViewModel.state).onEach(collectorB::invokeCoroutine).launchIn(coroutineScope)
    }
    companion object {
        fun applyItems(navController: NavHostController, screen: List<Screen>) {
            writeItems(navController, screen)
        }

        // Every route after the first one is navigated to in order.
        fun writeItems(navController: NavHostController, screen: List<Screen>) {
            // The first route is skipped. For [A, B, C], only B and C are navigated to, in that
            // order. A list of one or zero routes changes nothing.
            val routes = screen.drop(1)
            if (routes.isNotEmpty()) {
                // Called only when at least one route will be pushed, so a single-item list leaves
                // the back stack untouched.
                navController.s(j_2.g(Screen.serializer()))
                for (route in routes) {
                    navController.navigate(route)
                }
            }
        }
    }
}

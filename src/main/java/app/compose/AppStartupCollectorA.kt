/*
 * Starts two collectors that turn emitted route lists into navigation: one reads
 * BackupManager.routes and the other reads DeepLinkViewModel.state. Each non-null list goes to its
 * item class, which assigns the list and then calls applyItems. applyItems waits one frame when
 * the list has more than one route, and writeItems then pushes every route after the first onto
 * the NavHostController.
 */
package app.compose

import app.account.Screen
import app.account.UnitMassViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.withFrameNanos
import notifications.BackupManager
import androidx.compose.runtime.MutableState
import paging.DeepLinkViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AppStartupCollectorA(backupManager: BackupManager, deepLinkViewModel: DeepLinkViewModel, viewModel: UnitMassViewModel, adapter: MutableState<List<Screen>>, navController: NavHostController) {

    private val backupManager: BackupManager = backupManager
    private val deepLinkViewModel: DeepLinkViewModel = deepLinkViewModel
    private val viewModel: UnitMassViewModel = viewModel
    private val adapter: MutableState<List<Screen>> = adapter
    private val navController: NavHostController = navController

    /**
     * launchIn returns at once, so this call does not wait for any emission; both collectors keep
     * running until coroutineScope is cancelled.
     */
    suspend fun invokeCoroutine(coroutineScope: CoroutineScope) {
        val collectorA = AppStartupCollectorAItem(backupManager, viewModel, adapter, navController)
        backupManager.routes.filterNotNull().onEach(collectorA::invokeCoroutine).launchIn(coroutineScope)
        val collectorB = AppStartupCollectorBItem(deepLinkViewModel, viewModel, adapter, navController)
        deepLinkViewModel.state.filterNotNull().onEach(collectorB::invokeCoroutine).launchIn(coroutineScope)
    }
    companion object {
        suspend fun applyItems(navController: NavHostController, screen: List<Screen>) {
            // The first route has just become the start destination; the host swaps its graph on
            // the next frame, which would drop routes pushed before it.
            if (screen.size > 1) withFrameNanos { }
            writeItems(navController, screen)
        }

        // Every route after the first one is navigated to in order.
        fun writeItems(navController: NavHostController, screen: List<Screen>) {
            // For the list [A, B, C] this gives [B, C]; a list with one element, or an empty one,
            // leaves nothing, so nothing is cleared or navigated.
            val routes = screen.drop(1)
            if (routes.isNotEmpty()) {
                // Runs before any push, and only when there is at least one route to push.
                navController.clearBackStack<Screen>()
                for (route in routes) {
                    navController.navigate(route)
                }
            }
        }
    }
}

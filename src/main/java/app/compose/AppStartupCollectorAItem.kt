/*
 * Handles one route list from BackupManager. It passes the list to AppMainContent.assignList with
 * the shared adapter state, navigates through applyItems, then clears the backup manager and
 * closes the sheet.
 */
package app.compose

import app.account.Screen
import app.account.UnitMassViewModel
import androidx.navigation.NavHostController
import notifications.BackupManager
import androidx.compose.runtime.MutableState

class AppStartupCollectorAItem(backupManager: BackupManager, viewModel: UnitMassViewModel, adapter: MutableState<List<Screen>>, navController: NavHostController) {

    private val backupManager: BackupManager = backupManager
    private val viewModel: UnitMassViewModel = viewModel
    private val adapter: MutableState<List<Screen>> = adapter
    private val navController: NavHostController = navController

    /**
     * The steps run in order on the collecting coroutine, so clear and CloseSheet happen only
     * after applyItems returns, which can be one frame later.
     */
    suspend fun invokeCoroutine(list: List<Screen>) {
        AppMainContent.assignList(adapter, list)
        AppStartupCollectorA.applyItems(navController, list)
        backupManager.clear()
        viewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
    }

}

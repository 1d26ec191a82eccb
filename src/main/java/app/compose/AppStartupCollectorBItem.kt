/*
 * Handles one route list from DeepLinkViewModel. It passes the list to AppMainContent.assignList
 * with the shared adapter state, navigates through applyItems, then clears the view model's state
 * and closes the sheet.
 */
package app.compose

import app.account.Screen
import app.account.UnitMassViewModel
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import paging.DeepLinkViewModel

class AppStartupCollectorBItem(deepLinkViewModel: DeepLinkViewModel, viewModel: UnitMassViewModel, adapter: MutableState<List<Screen>>, navController: NavHostController) {

    private val deepLinkViewModel: DeepLinkViewModel = deepLinkViewModel
    private val viewModel: UnitMassViewModel = viewModel
    private val adapter: MutableState<List<Screen>> = adapter
    private val navController: NavHostController = navController

    /**
     * The steps run in order on the collecting coroutine, so clearState and CloseSheet happen only
     * after applyItems returns, which can be one frame later.
     */
    suspend fun invokeCoroutine(list: List<Screen>) {
        AppMainContent.assignList(adapter, list)
        AppStartupCollectorA.applyItems(navController, list)
        deepLinkViewModel.clearState()
        viewModel.sendAction(UnitMassViewModel.SheetAction.CloseSheet)
    }

}

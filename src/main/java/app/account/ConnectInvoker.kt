/*
 * Runs the observed connect flow for a provider. ConnectResultHandler turns results into sign-up
 * results, ConnectSuccessHandler runs through onValue, and ConnectStateCollector stores each
 * emission in view model state.
 */
package app.account

import app.core.onValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transform
import paging.ActionType

internal class ConnectInvoker(private val viewModel: ProfileSetupViewModel, private val provider: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.crossPlatformUtils.observeConnect(provider, ActionType.CONNECT)
            .transform(ConnectResultHandler(viewModel, provider))
            .onValue(ConnectSuccessHandler(viewModel))
            .collect(ConnectStateCollector(viewModel))
    }
}

/*
 * Starts the provider's connect flow through crossPlatformUtils, reshapes each result with
 * CollectConnectionState, hands values to SendAppleMessage through onValue, and passes every
 * emission to ConnectionStateCollector.
 */
package app.account

import app.core.onValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transform
import paging.ActionType

internal class ConnectAndObserve(private val viewModel: ProfileSetupViewModel, private val provider: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // collect suspends the caller until the connect flow completes.
        viewModel.crossPlatformUtils.connect(provider, ActionType.CONNECT)
            .transform(CollectConnectionState(viewModel, provider))
            .onValue(SendAppleMessage(viewModel))
            .collect(ConnectionStateCollector(viewModel))
    }
}

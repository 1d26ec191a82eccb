/*
 * Writes every plan-save result, including loading and error states, into savePlanLoadingState of
 * the view model's state.
 */
package app.account

import app.core.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class StateUpdater(private val viewModel: ProfileSetupViewModel) : FlowCollector<Result<*>> {

    override suspend fun emit(value: Result<*>) = viewModel.mutableState.update { it.copy(savePlanLoadingState = value) }
}

/*
 * Saves a plan built from current view model state. On saved data it calls the action's success
 * callback, and every save result is mirrored into savePlanLoadingState.
 */
package app.account

import app.account.ProfileSetupViewModel.SetupAction
import app.model.Plan
import app.core.onValue
import kotlinx.coroutines.CoroutineScope

internal class RefreshAction(private val viewModel: ProfileSetupViewModel, private val action: SetupAction) {

    /**
     * targetWeightFrom!! throws if state holds no target weight yet.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.repository.savePlan(with(viewModel.state.value) { Plan(planStartDate, targetWeightFrom!!, phases) })
            .onValue(RefreshCallback(action))
            .collect(StateUpdater(viewModel))
}

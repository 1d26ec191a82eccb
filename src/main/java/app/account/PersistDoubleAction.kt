/*
 * Saves the body-fat percentage carried by a SaveBodyFatPercentage action into preferences.
 */
package app.account

import app.account.ProfileSetupViewModel.SetupAction
import kotlinx.coroutines.CoroutineScope

private class PersistDoubleAction(private val viewModel: ProfileSetupViewModel, private val action: SetupAction) {

    /**
     * The action must be SaveBodyFatPercentage; any other SetupAction fails the cast and throws.
     */
    suspend operator fun invoke(scope: CoroutineScope) =
        viewModel.preferences.setBodyFatPercentage((action as SetupAction.SaveBodyFatPercentage).bodyFatPercentage)
}

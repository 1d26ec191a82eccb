/*
 * Writes the height from a SaveHeightAction to preferences.
 */
package app.account

import app.account.ProfileSetupViewModel.SetupAction
import kotlinx.coroutines.CoroutineScope

private class PersistEntityAction(private val viewModel: ProfileSetupViewModel, private val action: SetupAction) {

    /**
     * Any action other than SaveHeightAction fails the cast and throws.
     */
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.preferences.setHeight((action as SetupAction.SaveHeightAction).height)
}

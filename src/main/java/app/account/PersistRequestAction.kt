/*
 * Stores the sex value carried by a SaveSex action in preferences.
 */
package app.account

import app.account.ProfileSetupViewModel.SetupAction
import kotlinx.coroutines.CoroutineScope

private class PersistRequestAction(private val viewModel: ProfileSetupViewModel, private val action: SetupAction) {

    /**
     * Other action types throw on the cast.
     */
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.preferences.setSex((action as SetupAction.SaveSex).sex)
}

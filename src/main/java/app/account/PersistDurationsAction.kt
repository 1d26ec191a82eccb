/*
 * Stores the age from a SaveAgeAction in preferences, together with a year of birth derived from
 * it.
 */
package app.account

import app.account.ProfileSetupViewModel.SetupAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate
import paging.today

private class PersistDurationsAction(private val viewModel: ProfileSetupViewModel, private val action: SetupAction) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.preferences.setAge((action as SetupAction.SaveAgeAction).age)
        // Year of birth is the current year minus age, so an age of 30 yields a year exactly 30
        // before the current one.
        viewModel.preferences.setYearOfBirth(LocalDate.today.year - (action as SetupAction.SaveAgeAction).age)
    }
}

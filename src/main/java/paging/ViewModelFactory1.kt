/*
 * Builds a BuddyViewModel for Koin. The lambda resolves UserIdOrUsernameParameter, DataRepository
 * and UnitMassViewModel from the scope by class, unqualified and in constructor order, and Koin's
 * get throws if any definition is missing.
 */
package paging

import app.account.BuddyViewModel
import app.account.UnitMassViewModel
import app.account.UserIdOrUsernameParameter
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val BuddyViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    BuddyViewModel(
        viewModel.get(UserIdOrUsernameParameter::class, null, null),
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

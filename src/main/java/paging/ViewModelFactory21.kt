/*
 * Creates a LanroTixViewModel from DataRepository, UserPreferences and UnitMassViewModel fetched
 * from the Koin scope by class. The getter returns a new lambda on each read, and each invocation
 * builds a new view model.
 */
package paging

import app.account.UnitMassViewModel
import app.sync.DataRepository
import app.sync.UserPreferences
import lanrotix.LanroTixViewModel
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val LanroTixViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    LanroTixViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UserPreferences::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

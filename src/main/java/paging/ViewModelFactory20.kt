package paging

import app.account.UnitMassViewModel
import app.account.WelcomeViewModel
import app.sync.DataRepository
import app.sync.UserPreferences
import androidx.lifecycle.ViewModel

/**
 * Same three argument types as LanroTixViewModel's factory, in the same order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WelcomeViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    WelcomeViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UserPreferences::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

/*
 * Creates a MainViewModel from DataRepository, UserPreferences and Screen2, resolved by class from
 * the Koin scope in constructor order. Koin's get throws if any of them has no definition when the
 * lambda runs.
 */
package paging

import app.account.MainViewModel
import app.account.Screen2
import app.sync.DataRepository
import app.sync.UserPreferences
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val MainViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    MainViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UserPreferences::class, null, null),
        viewModel.get(Screen2::class, null, null)
    )
}

/*
 * Creates the app.screens WeightEntryViewModel, not the app.home.chart one, from DataRepository,
 * UnitMassViewModel, a CoroutineScope and Analytics. Each one is resolved from the Koin scope by
 * class in constructor order, with the CoroutineScope looked up like any other definition.
 */
package paging

import kotlinx.coroutines.CoroutineScope
import analytics.Analytics
import app.screens.WeightEntryViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WeightEntryViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    WeightEntryViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null),
        viewModel.get(CoroutineScope::class, null, null),
        viewModel.get(Analytics::class, null, null)
    )
}

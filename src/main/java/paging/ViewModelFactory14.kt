/*
 * Creates a new SearchViewModel on each call, passing the DataRepository fetched from the Koin
 * scope by class with no qualifier.
 */
package paging

import app.account.SearchViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val SearchViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    SearchViewModel(
        viewModel.get(DataRepository::class, null, null)
    )
}

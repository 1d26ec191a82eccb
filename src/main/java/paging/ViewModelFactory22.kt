/*
 * Creates a ReactionsViewModel whose first argument, MeFields, is resolved from the Koin scope by
 * class like the services after it. Analytics, DataRepository and UnitMassViewModel follow, in the
 * order the constructor declares them.
 */
package paging

import analytics.Analytics
import app.graphql.fragment.MeFields
import app.account.UnitMassViewModel
import app.sync.DataRepository
import lanrotix.ReactionsViewModel
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ReactionsViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    ReactionsViewModel(
        viewModel.get(MeFields::class, null, null),
        viewModel.get(Analytics::class, null, null),
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

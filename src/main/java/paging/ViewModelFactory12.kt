/*
 * Creates a ReaderViewModel, resolving a UUID, DataRepository, Analytics and UnitMassViewModel
 * through the Koin scope by class in constructor order. Each get passes a null qualifier, so only
 * the unqualified definition of each type is requested.
 */
package paging

import analytics.Analytics
import app.account.ReaderViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import java.util.UUID
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ReaderViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    ReaderViewModel(
        viewModel.get(UUID::class, null, null),
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(Analytics::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

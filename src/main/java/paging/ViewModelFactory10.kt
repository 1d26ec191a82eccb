/*
 * Makes a FaqViewModel from a UUID and the DataRepository. Both are looked up in the Koin scope by
 * class with a null qualifier, in the constructor's order.
 */
package paging

import app.account.FaqViewModel
import app.sync.DataRepository
import java.util.UUID
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val FaqViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    FaqViewModel(
        viewModel.get(UUID::class, null, null),
        viewModel.get(DataRepository::class, null, null)
    )
}

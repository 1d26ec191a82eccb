/*
 * Creates a FaqViewModel2 from DataRepository and UnitMassViewModel resolved by class from the
 * Koin scope. It shares its property name with ViewModelFactory10.kt, which Kotlin allows because
 * each is file-private.
 */
package paging

import app.account.FaqViewModel2
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val FaqViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    FaqViewModel2(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

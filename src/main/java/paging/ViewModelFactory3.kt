/*
 * Builds an AccountViewModel from the DataRepository resolved through the Koin scope by class. The
 * property is private, so only code in this file can read it.
 */
package paging

import app.account.AccountViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val AccountViewModelFactoryLambda: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    AccountViewModel(
        viewModel.get(DataRepository::class, null, null)
    )
}

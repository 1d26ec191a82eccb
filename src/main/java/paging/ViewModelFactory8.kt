/*
 * Creates a LibraryViewModel from librarytab, handing it the DataRepository resolved from the Koin
 * scope by class with no qualifier.
 */
package paging

import app.sync.DataRepository
import librarytab.LibraryViewModel
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val LibraryViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    LibraryViewModel(
        viewModel.get(DataRepository::class, null, null)
    )
}

/*
 * Creates a ChatListViewModel from DataRepository and CrossPlatformUtils resolved in the Koin
 * scope. CrossPlatformUtils has no import, so the name resolves to a type in package paging.
 */
package paging

import app.account.ChatListViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ChatListViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    ChatListViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(CrossPlatformUtils::class, null, null)
    )
}

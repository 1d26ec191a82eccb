/*
 * Creates a ChatViewModel from DataRepository, SavedStateHandle, Analytics and
 * NotificationService. Each one is resolved from the Koin scope by class, in constructor order.
 */
package paging

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import app.account.ChatViewModel
import app.sync.DataRepository
import notifications.NotificationService
import androidx.lifecycle.ViewModel

/**
 * SavedStateHandle is requested like any other dependency, so the scope must be able to supply one
 * when the lambda runs.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ChatViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    ChatViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(SavedStateHandle::class, null, null),
        viewModel.get(Analytics::class, null, null),
        viewModel.get(NotificationService::class, null, null)
    )
}

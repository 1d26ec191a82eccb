package paging

import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import app.account.ChatViewModel
import app.sync.DataRepository
import notifications.NotificationService
import androidx.lifecycle.ViewModel

/**
 * SavedStateHandle is requested by class like the other three arguments; the order follows
 * ChatViewModel's constructor.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ChatViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    ChatViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(SavedStateHandle::class, null, null),
        viewModel.c(Analytics::class, null, null),
        viewModel.c(NotificationService::class, null, null)
    )
}

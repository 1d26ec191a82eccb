package paging

import app.account.ChatListViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * ChatListViewModel needs DataRepository and CrossPlatformUtils, passed in that order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ChatListViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    ChatListViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(CrossPlatformUtils::class, null, null)
    )
}

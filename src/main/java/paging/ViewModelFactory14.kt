package paging

import app.account.SearchViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * Returns a fresh SearchViewModel with only DataRepository passed in.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val SearchViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    SearchViewModel(
        viewModel.c(DataRepository::class, null, null)
    )
}

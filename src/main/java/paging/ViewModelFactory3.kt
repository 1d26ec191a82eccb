package paging

import app.account.AccountViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * The getter returns a new lambda per read; DataRepository is the only argument.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val AccountViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    AccountViewModel(
        viewModel.c(DataRepository::class, null, null)
    )
}

package paging

import app.account.FaqViewModel
import app.sync.DataRepository
import java.util.UUID
import androidx.lifecycle.ViewModel

/**
 * File-private, so the same name in ViewModelFactory9.kt does not clash.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val FaqViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    FaqViewModel(
        viewModel.c(UUID::class, null, null),
        viewModel.c(DataRepository::class, null, null)
    )
}

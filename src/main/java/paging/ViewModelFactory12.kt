package paging

import analytics.Analytics
import app.account.ReaderViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import java.util.UUID
import androidx.lifecycle.ViewModel

/**
 * Four arguments in ReaderViewModel's constructor order: UUID first, then repository, Analytics
 * and UnitMassViewModel.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ReaderViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    ReaderViewModel(
        viewModel.c(UUID::class, null, null),
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(Analytics::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

package paging

import app.account.FaqViewModel2
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * Builds FaqViewModel2, which takes no UUID, unlike FaqViewModel in ViewModelFactory10.kt.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val FaqViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    FaqViewModel2(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

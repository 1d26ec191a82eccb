package paging

import Ka.P_2
import analytics.Analytics
import app.screens.WeightEntryViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * Builds the app.screens WeightEntryViewModel, not the app.home.chart one; private visibility lets
 * both factories share a name.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WeightEntryViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    WeightEntryViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null),
        viewModel.c(P_2::class, null, null),
        viewModel.c(Analytics::class, null, null)
    )
}

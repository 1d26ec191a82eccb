package paging

import Xa.q_2
import analytics.Analytics
import app.account.UnitMassViewModel
import app.home.chart.WeightEntryViewModel
import app.sync.DataRepository
import app.sync.FeatureFlags
import androidx.lifecycle.ViewModel

/**
 * Being private keeps this WeightEntryViewModelFactory from clashing with the same-named one in
 * ViewModelFactory7.kt; this one builds the app.home.chart class.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WeightEntryViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    WeightEntryViewModel(
        viewModel.c(q_2::class, null, null),
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(Analytics::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null),
        viewModel.c(FeatureFlags::class, null, null)
    )
}

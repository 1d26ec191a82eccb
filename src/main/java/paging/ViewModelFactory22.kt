package paging

import analytics.Analytics
import app.graphql.fragment.MeFields
import app.account.UnitMassViewModel
import app.sync.DataRepository
import lanrotix.ReactionsViewModel
import androidx.lifecycle.ViewModel

/**
 * MeFields comes first, ahead of Analytics, DataRepository and UnitMassViewModel; keep this order
 * to match ReactionsViewModel's constructor.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ReactionsViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    ReactionsViewModel(
        viewModel.c(MeFields::class, null, null),
        viewModel.c(Analytics::class, null, null),
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

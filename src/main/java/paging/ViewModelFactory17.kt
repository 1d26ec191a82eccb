package paging

import app.account.UnitMassViewModel
import app.home.chart.StickerShareViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * Three arguments in StickerShareViewModel's constructor order: repository, UnitMassViewModel,
 * then CrossPlatformUtils.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val StickerShareViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    StickerShareViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null),
        viewModel.c(CrossPlatformUtils::class, null, null)
    )
}

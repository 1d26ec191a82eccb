package paging

import app.account.LessonsViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * LessonsViewModel takes the repository first, then UnitMassViewModel; keep this order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val LessonsViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    LessonsViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

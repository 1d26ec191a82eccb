package paging

import app.account.UnitMassViewModel
import app.account.WelcomeViewModel
import app.sync.DataRepository
import app.sync.UserPreferences
import androidx.lifecycle.ViewModel

/**
 * Same three argument types as LanroTixViewModel's factory, in the same order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WelcomeViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    WelcomeViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UserPreferences::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

package paging

import app.account.UnitMassViewModel
import app.sync.DataRepository
import app.sync.UserPreferences
import lanrotix.LanroTixViewModel
import androidx.lifecycle.ViewModel

/**
 * Mirrors WelcomeViewModel's factory: repository, UserPreferences, UnitMassViewModel; each call
 * creates a new instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val LanroTixViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    LanroTixViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UserPreferences::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

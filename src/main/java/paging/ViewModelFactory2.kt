package paging

import app.account.MainViewModel
import app.account.Screen2
import app.sync.DataRepository
import app.sync.UserPreferences
import androidx.lifecycle.ViewModel

/**
 * Each call returns a fresh MainViewModel; keep the argument order aligned with its constructor
 * parameters.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val MainViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    MainViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UserPreferences::class, null, null),
        viewModel.c(Screen2::class, null, null)
    )
}

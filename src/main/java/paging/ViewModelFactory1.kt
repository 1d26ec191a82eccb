package paging

import app.account.BuddyViewModel
import app.account.UnitMassViewModel
import app.account.UserIdOrUsernameParameter
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * Builds a new BuddyViewModel on every call; the three arguments follow the constructor's
 * parameter order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val BuddyViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    BuddyViewModel(
        viewModel.c(UserIdOrUsernameParameter::class, null, null),
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

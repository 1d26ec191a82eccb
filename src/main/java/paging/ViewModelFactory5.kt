package paging

import app.account.ProfileViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import java.util.UUID
import androidx.lifecycle.ViewModel

/**
 * UUID and ProfileViewModel.Mode are requested by class like the shared arguments, in the
 * constructor's order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ProfileViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    ProfileViewModel(
        viewModel.c(UUID::class, null, null),
        viewModel.c(ProfileViewModel.Mode::class, null, null),
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

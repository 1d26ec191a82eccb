package paging

import app.account.ProfileViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import java.util.UUID
import androidx.lifecycle.ViewModel

/**
 * UUID and FollowersTab are requested by class like the shared arguments, in the
 * constructor's order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ProfileViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    ProfileViewModel(
        viewModel.get(UUID::class, null, null),
        viewModel.get(app.account.FollowersTab::class, null, null),
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

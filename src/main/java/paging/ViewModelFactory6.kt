package paging

import app.account.SignInViewModel
import analytics.Analytics
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * Five arguments in SignInViewModel's constructor order; the String and SignInAction are requested
 * by class like the rest.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val SignInViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    SignInViewModel(
        viewModel.c(String::class, null, null),
        viewModel.c(SignInAction::class, null, null),
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(Analytics::class, null, null),
        viewModel.c(UnitMassViewModel::class, null, null)
    )
}

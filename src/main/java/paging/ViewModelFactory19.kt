package paging

import analytics.Analytics
import app.account.ConnectViewModel
import app.sync.AppConfig
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

/**
 * ConnectViewModel receives repository, CrossPlatformUtils, AppConfig and Analytics, in exactly
 * this constructor order.
 */
@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ConnectViewModelFactory: (kc.a_2, hc.a_2) -> ViewModel
get() = { viewModel: kc.a_2, params: hc.a_2 ->
    ConnectViewModel(
        viewModel.c(DataRepository::class, null, null),
        viewModel.c(CrossPlatformUtils::class, null, null),
        viewModel.c(AppConfig::class, null, null),
        viewModel.c(Analytics::class, null, null)
    )
}

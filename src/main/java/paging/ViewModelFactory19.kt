/*
 * Creates a ConnectViewModel from DataRepository, CrossPlatformUtils, AppConfig and Analytics,
 * each fetched from the Koin scope by class with a null qualifier. Any reordering of the get calls
 * must follow the constructor's parameter order.
 */
package paging

import analytics.Analytics
import app.account.ConnectViewModel
import app.sync.AppConfig
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val ConnectViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    ConnectViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(CrossPlatformUtils::class, null, null),
        viewModel.get(AppConfig::class, null, null),
        viewModel.get(Analytics::class, null, null)
    )
}

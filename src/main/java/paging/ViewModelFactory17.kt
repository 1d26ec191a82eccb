/*
 * Builds a ShareViewModel from app.home.chart using DataRepository, UnitMassViewModel and
 * CrossPlatformUtils, resolved by class from the Koin scope in that order. The property name
 * differs from the class it creates.
 */
package paging

import app.account.UnitMassViewModel
import app.home.chart.ShareViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val StickerShareViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    ShareViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null),
        viewModel.get(CrossPlatformUtils::class, null, null)
    )
}

/*
 * Creates the app.home.chart WeightEntryViewModel from a kotlinx.datetime LocalDate, then
 * DataRepository, Analytics, UnitMassViewModel and FeatureFlags, all resolved from the Koin scope
 * by class. The property is file-private, so the same name can appear in another file of this
 * package.
 */
package paging

import kotlinx.datetime.LocalDate
import analytics.Analytics
import app.account.UnitMassViewModel
import app.home.chart.WeightEntryViewModel
import app.sync.DataRepository
import app.sync.FeatureFlags
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WeightEntryViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    WeightEntryViewModel(
        viewModel.get(LocalDate::class, null, null),
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(Analytics::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null),
        viewModel.get(FeatureFlags::class, null, null)
    )
}

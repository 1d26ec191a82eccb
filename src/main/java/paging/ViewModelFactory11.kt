/*
 * Creates a LessonsViewModel by fetching DataRepository and then UnitMassViewModel from the Koin
 * scope by class with no qualifier. The call order matches the constructor's positional
 * parameters.
 */
package paging

import app.account.LessonsViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val LessonsViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    LessonsViewModel(
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

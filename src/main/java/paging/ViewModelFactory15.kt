/*
 * Returns a fresh WeightPlanViewModel from its no-argument constructor on each call, reading
 * nothing from the scope or params.
 */
package paging

import app.screens.WeightPlanViewModel
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val WeightPlanViewModelFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    WeightPlanViewModel()
}

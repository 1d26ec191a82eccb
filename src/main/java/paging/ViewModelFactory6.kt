/*
 * Creates a SignInViewModel whose first two arguments, a String and a SignInAction, are resolved
 * from the Koin scope by class, just like DataRepository, Analytics and UnitMassViewModel. The
 * null qualifier means the String comes from the scope's unqualified String definition.
 */
package paging

import app.account.SignInViewModel
import analytics.Analytics
import app.account.UnitMassViewModel
import app.sync.DataRepository
import androidx.lifecycle.ViewModel

@Suppress(names = ["UNCHECKED_CAST", "unused"])
private val SignInViewModelFactoryLambda: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> ViewModel
get() = { viewModel: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder ->
    SignInViewModel(
        viewModel.get(String::class, null, null),
        viewModel.get(SignInAction::class, null, null),
        viewModel.get(DataRepository::class, null, null),
        viewModel.get(Analytics::class, null, null),
        viewModel.get(UnitMassViewModel::class, null, null)
    )
}

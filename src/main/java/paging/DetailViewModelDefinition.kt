/*
 * Builds a UsernameViewModel for Koin, resolving each constructor argument by type from the scope.
 */
package paging

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import lanrotix.UsernameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition building UsernameViewModel from the scope's dependencies
class DetailViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The String is looked up in the scope rather than in parameters, so a String definition must
     * exist there or Koin throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        UsernameViewModel(
            scope.get<String>(),
            scope.get<DataRepository>(),
            scope.get<Analytics>(),
            scope.get<UnitMassViewModel>(),
        )
}

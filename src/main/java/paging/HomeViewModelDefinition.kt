/*
 * Builds a ProfileViewModel for Koin from the DataRepository and UnitMassViewModel found in the
 * scope.
 */
package paging

import androidx.lifecycle.ViewModel
import app.account.UnitMassViewModel
import app.sync.DataRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import profile.ProfileViewModel

// Koin view model definition building ProfileViewModel from the scope's dependencies
class HomeViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Returned as a ViewModel. The parameters holder is unused, so callers cannot pass
     * per-instance values here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        ProfileViewModel(
            scope.get<DataRepository>(),
            scope.get<UnitMassViewModel>(),
        )
}

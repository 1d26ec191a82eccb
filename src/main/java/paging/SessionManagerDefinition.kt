/*
 * Builds a UnitMassViewModel for Koin from six scope dependencies, in constructor order.
 */
package paging

import analytics.Analytics
import app.account.UnitMassViewModel
import app.sync.AppConfig
import app.sync.DataRepository
import app.sync.UserPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition building UnitMassViewModel from the scope's dependencies
class SessionManagerDefinition : (Scope, ParametersHolder) -> UnitMassViewModel {
    /**
     * The Home, Detail and Main view model definitions all request UnitMassViewModel, so they fail
     * to resolve if this type has no binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnitMassViewModel =
        UnitMassViewModel(
            scope.get<DataRepository>(),
            scope.get<Analytics>(),
            scope.get<DurationFormatter>(),
            scope.get<AppConfig>(),
            scope.get<UserPreferences>(),
            scope.get<CrossPlatformUtils>(),
        )
}

/*
 * Builds a ProfileSetupViewModel for Koin, resolving its seven constructor dependencies by type
 * from the scope and returning it as a ViewModel.
 */
package paging

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.account.ProfileSetupViewModel
import app.account.UnitMassViewModel
import app.sync.AppConfig
import app.sync.DataRepository
import app.sync.FeatureFlags
import app.sync.UserPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition building ProfileSetupViewModel from the scope's dependencies
class MainViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Argument order must match the ProfileSetupViewModel constructor. Parameters are unused, and
     * if any of the seven types lacks a definition, Koin throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        ProfileSetupViewModel(
            scope.get<DataRepository>(),
            scope.get<UserPreferences>(),
            scope.get<AppConfig>(),
            scope.get<FeatureFlags>(),
            scope.get<UnitMassViewModel>(),
            scope.get<CrossPlatformUtils>(),
            scope.get<Analytics>(),
        )
}

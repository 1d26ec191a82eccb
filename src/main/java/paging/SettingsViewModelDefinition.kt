/*
 * Builds a PrivacyViewModel for Koin from a String, DataRepository and Analytics, each resolved by
 * type from the scope.
 */
package paging

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.sync.DataRepository
import lanrotix.PrivacyViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition building PrivacyViewModel from the scope's dependencies
class SettingsViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The String comes from the scope, not from parameters, so without a String binding Koin
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        PrivacyViewModel(
            scope.get<String>(),
            scope.get<DataRepository>(),
            scope.get<Analytics>(),
        )
}

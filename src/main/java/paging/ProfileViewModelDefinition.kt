/*
 * Builds a RecordDetailViewModel for Koin from five values resolved by type from the scope.
 */
package paging

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.sync.DataRepository
import lanrotix.RecordDetailViewModel
import java.util.UUID
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition building RecordDetailViewModel from the scope's dependencies
class ProfileViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The UUID, Boolean and String come from scope definitions, not from parameters, so each must
     * be registered or Koin throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        RecordDetailViewModel(
            scope.get<UUID>(),
            scope.get<Boolean>(),
            scope.get<String>(),
            scope.get<DataRepository>(),
            scope.get<Analytics>(),
        )
}

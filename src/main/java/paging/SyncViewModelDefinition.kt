/*
 * Builds a RecordViewModel for Koin from a UUID and a DataRepository, both resolved by type from
 * the scope.
 */
package paging

import androidx.lifecycle.ViewModel
import app.sync.DataRepository
import lanrotix.RecordViewModel
import java.util.UUID
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition building RecordViewModel from the scope's dependencies
class SyncViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * The UUID is read from the scope, not from parameters, so one must be bound there first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        RecordViewModel(
            scope.get<UUID>(),
            scope.get<DataRepository>(),
        )
}

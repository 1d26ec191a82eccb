/*
 * Builds an ExportManager for Koin from DataRepository, CoroutineScope and CrossPlatformUtils,
 * each resolved by type from the scope.
 */
package paging

import app.sync.DataRepository
import export.ExportManager
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition building ExportManager from the scope's dependencies
class ExportManagerDefinition : (Scope, ParametersHolder) -> ExportManager {
    /**
     * Parameters are ignored, and every dependency must already be registered or resolution
     * throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExportManager =
        ExportManager(
            scope.get<DataRepository>(),
            scope.get<CoroutineScope>(),
            scope.get<CrossPlatformUtils>(),
        )
}

/*
 * Builds a BackupManager for Koin by resolving DataRepository, CoroutineScope and
 * DurationFormatter from the scope, in constructor order.
 */
package paging

import app.sync.DataRepository
import kotlinx.coroutines.CoroutineScope
import notifications.BackupManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition building BackupManager from the scope's dependencies
class BackupManagerDefinition : (Scope, ParametersHolder) -> BackupManager {
    /**
     * Each call creates a new instance, and the caller-supplied parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BackupManager =
        BackupManager(
            scope.get<DataRepository>(),
            scope.get<CoroutineScope>(),
            scope.get<DurationFormatter>(),
        )
}

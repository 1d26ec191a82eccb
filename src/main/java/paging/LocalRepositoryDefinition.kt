/*
 * Builds a ReminderSync for Koin from the scope's DataRepository, CoroutineScope and
 * UiEventListener, passed in constructor order.
 */
package paging

import app.sync.DataRepository
import app.sync.ReminderSync
import app.sync.UiEventListener
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition building ReminderSync from the scope's dependencies
class LocalRepositoryDefinition : (Scope, ParametersHolder) -> ReminderSync {
    /**
     * Parameters are ignored. Each call yields a fresh ReminderSync, and an unregistered type
     * makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReminderSync =
        ReminderSync(
            scope.get<DataRepository>(),
            scope.get<CoroutineScope>(),
            scope.get<UiEventListener>(),
        )
}

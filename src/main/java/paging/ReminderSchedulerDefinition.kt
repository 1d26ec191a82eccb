/*
 * Builds a PlanViewModel for Koin from the scope's DataRepository, CoroutineScope and
 * FeatureFlags.
 */
package paging

import app.plan.PlanViewModel
import app.sync.DataRepository
import app.sync.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin single definition building PlanViewModel from the scope's dependencies
class ReminderSchedulerDefinition : (Scope, ParametersHolder) -> PlanViewModel {
    /**
     * FeatureFlags comes from whichever definition supplies it, such as
     * RemoteRepositoryDefinition. Parameters are not read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PlanViewModel =
        PlanViewModel(
            scope.get<DataRepository>(),
            scope.get<CoroutineScope>(),
            scope.get<FeatureFlags>(),
        )
}

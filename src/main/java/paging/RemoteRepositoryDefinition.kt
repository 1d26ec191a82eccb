/*
 * Builds FeatureFlags for Koin from CoroutineScope, RemoteSource, AppConfig and DeviceInfo, each
 * resolved by type from the scope.
 */
package paging

import analytics.DeviceInfo
import app.sync.AppConfig
import app.sync.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.RemoteSource

// Koin single definition building FeatureFlags from the scope's dependencies
class RemoteRepositoryDefinition : (Scope, ParametersHolder) -> FeatureFlags {
    /**
     * The PlanViewModel and ProfileSetupViewModel definitions both request FeatureFlags, so they
     * rely on a binding such as this one resolving.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeatureFlags =
        FeatureFlags(
            scope.get<CoroutineScope>(),
            scope.get<RemoteSource>(),
            scope.get<AppConfig>(),
            scope.get<DeviceInfo>(),
        )
}

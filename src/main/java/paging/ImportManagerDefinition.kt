/*
 * Builds a WidgetDataSource for Koin from four dependencies resolved by type: DataRepository,
 * CoroutineScope, UserPreferences and CrossPlatformUtils.
 */
package paging

import app.sync.DataRepository
import app.sync.UserPreferences
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import widget.WidgetDataSource

// Koin single definition building WidgetDataSource from the scope's dependencies
class ImportManagerDefinition : (Scope, ParametersHolder) -> WidgetDataSource {
    /**
     * Argument order follows the WidgetDataSource constructor. Parameters are not consulted, and a
     * missing binding makes Koin throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WidgetDataSource =
        WidgetDataSource(
            scope.get<DataRepository>(),
            scope.get<CoroutineScope>(),
            scope.get<UserPreferences>(),
            scope.get<CrossPlatformUtils>(),
        )
}

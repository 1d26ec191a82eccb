/*
 * Builds UserPreferences for Koin from the scope's SettingsProvider, CoroutineScope and
 * DurationFormatter.
 */
package paging

import app.sync.UserPreferences
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsProvider

// Koin single definition building UserPreferences from the scope's dependencies
class PreferencesStoreDefinition : (Scope, ParametersHolder) -> UserPreferences {
    /**
     * The DataRepository definition requests UserPreferences, so it can only resolve if a binding
     * like this is registered in the same container. Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserPreferences =
        UserPreferences(
            scope.get<SettingsProvider>(),
            scope.get<CoroutineScope>(),
            scope.get<DurationFormatter>(),
        )
}

/*
 * Factory function that Koin calls to build a DataRepository from six dependencies, each looked up
 * by type in the calling scope.
 */
package paging

import analytics.Analytics
import app.sync.DataRepository
import app.sync.TokenStore
import app.sync.UserPreferences
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsProvider

// Koin single definition building DataRepository from the scope's dependencies
class AppRepositoryDefinition : (Scope, ParametersHolder) -> DataRepository {
    /**
     * Parameters are ignored. Argument order must match the DataRepository constructor, and if any
     * of the six types has no registration, Koin throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DataRepository =
        DataRepository(
            scope.get<CoroutineScope>(),
            scope.get<com.apollographql.apollo.ApolloClient>(),
            scope.get<TokenStore>(),
            scope.get<UserPreferences>(),
            scope.get<Analytics>(),
            scope.get<SettingsProvider>(),
        )
}

/*
 * Builds a PostDetailViewModel for Koin from a UUID and the DataRepository, both resolved by type
 * from the scope.
 */
package paging

import androidx.lifecycle.ViewModel
import app.sync.DataRepository
import lanrotix.PostDetailViewModel
import java.util.UUID
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin view model definition building PostDetailViewModel from the scope's dependencies
class UserViewModelDefinition : (Scope, ParametersHolder) -> ViewModel {
    /**
     * Parameters are unused, so without a UUID binding in the scope, Koin throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        PostDetailViewModel(
            scope.get<UUID>(),
            scope.get<DataRepository>(),
        )
}

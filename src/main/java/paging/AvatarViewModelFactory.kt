/*
 * Creates an AvatarViewModel from the DataRepository held in the given Koin scope. invoke passes
 * its arguments straight to create, so the class can stand in as a (Scope, ParametersHolder) ->
 * ViewModel definition.
 */
package paging

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.DataRepository
import app.ui.AvatarViewModel
import kotlin.jvm.functions.Function2

class AvatarViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  fun create(scope: Scope, params: ParametersHolder): ViewModel {
    return AvatarViewModel(repository = scope.get<DataRepository>())
  }

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
    val scope = p1
    val params = p2
    return (create(scope, params))
  }
}

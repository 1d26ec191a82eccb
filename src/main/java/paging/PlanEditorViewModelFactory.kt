/*
 * Creates a PlanEditorViewModel with a DataRepository and a UnitMassViewModel resolved from the
 * given Koin scope. invoke forwards to create, so the class can be registered as a (Scope,
 * ParametersHolder) -> ViewModel definition.
 */
package paging

import app.account.UnitMassViewModel
import androidx.lifecycle.ViewModel
import editplan.PlanEditorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.DataRepository
import kotlin.jvm.functions.Function2

class PlanEditorViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  fun create(scope: Scope, params: ParametersHolder): ViewModel {
    return PlanEditorViewModel(repository = scope.get<DataRepository>(),
        appViewModel = scope.get<UnitMassViewModel>())
  }

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
    val scope = p1
    val params = p2
    return (create(scope, params))
  }
}

/*
 * Creates a WeightGoalViewModel, resolving its repository, UnitMassViewModel, Analytics,
 * DurationFormatter and WeightPlanViewModel from a Koin scope. invoke forwards to create, so the
 * class serves as a (Scope, ParametersHolder) -> ViewModel definition.
 */
package paging

import app.account.UnitMassViewModel
import analytics.Analytics
import androidx.lifecycle.ViewModel
import editplan.WeightGoalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.screens.WeightPlanViewModel
import app.sync.DataRepository
import kotlin.jvm.functions.Function2

class EditPlanCreateNewPlanViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  fun create(scope: Scope, params: ParametersHolder): ViewModel {
    // The locale argument is filled with the scope's DurationFormatter binding, an interface that
    // LocaleFormatter implements.
    return WeightGoalViewModel(
        repository = scope.get<DataRepository>(),
        appViewModel = scope.get<UnitMassViewModel>(),
        analytics = scope.get<Analytics>(),
        locale = scope.get<DurationFormatter>(),
        paceViewModel = scope.get<WeightPlanViewModel>(),
    )
  }

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
    val scope = p1
    val params = p2
    return (create(scope, params))
  }
}

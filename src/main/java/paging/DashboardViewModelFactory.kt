/*
 * Creates a DashboardViewModel whose six dependencies, including a PlanViewModel, a CoroutineScope
 * and a ReportFlowBuilder, are all resolved from one Koin scope. invoke forwards to create, so the
 * object can be handed to Koin as a (Scope, ParametersHolder) -> ViewModel function.
 */
package paging

import analytics.Analytics
import androidx.lifecycle.ViewModel
import app.home.chart.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plan.PlanViewModel
import stats.ReportFlowBuilder
import app.sync.DataRepository
import app.sync.UserPreferences
import kotlin.jvm.functions.Function2

class DashboardViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  /**
   * The CoroutineScope given to the ViewModel is whichever one the Koin scope defines. The
   * PlanViewModel is the one from the plan package, not from editplan. params is unused.
   */
  fun create(scope: Scope, params: ParametersHolder): ViewModel {
    return DashboardViewModel(
        dataRepository = scope.get<DataRepository>(),
        planViewModel = scope.get<PlanViewModel>(),
        analytics = scope.get<Analytics>(),
        coroutineScope = scope.get<CoroutineScope>(),
        statsReportBuilder = scope.get<ReportFlowBuilder>(),
        prefs = scope.get<UserPreferences>(),
    )
  }

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
    val scope = p1
    val params = p2
    return (create(scope, params))
  }
}

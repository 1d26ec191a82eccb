/*
 * Builds an AccountViewModel2 whose four constructor arguments are all resolved from a Koin scope.
 * invoke only forwards to create, so an instance can serve as a definition lambda of type (Scope,
 * ParametersHolder) -> ViewModel.
 */
package paging

import app.account.AccountViewModel2
import app.account.UnitMassViewModel
import analytics.Analytics
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.DataRepository
import kotlin.jvm.functions.Function2

class AccountViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  /**
   * The params holder is never read; every dependency comes from scope.get.
   */
  fun create(scope: Scope, params: ParametersHolder): ViewModel {
    return AccountViewModel2(
        repository = scope.get<DataRepository>(),
        crossPlatformUtils = scope.get<CrossPlatformUtils>(),
        analytics = scope.get<Analytics>(),
        appViewModel = scope.get<UnitMassViewModel>(),
    )
  }

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
    val scope = p1
    val params = p2
    return (create(scope, params))
  }
}

/*
 * Creates a BuddiesSettingsViewModel by pulling DataRepository and Analytics from a Koin scope.
 * invoke delegates to create, so the factory works as a definition function.
 */
package paging

import app.account.BuddiesSettingsViewModel
import analytics.Analytics
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.DataRepository
import kotlin.jvm.functions.Function2

class BuddiesSettingsViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  /**
   * Values passed in params are not used here; both arguments come from the scope.
   */
  fun create(scope: Scope, params: ParametersHolder): ViewModel {
    return BuddiesSettingsViewModel(
        repository = scope.get<DataRepository>(),
        analytics = scope.get<Analytics>(),
    )
  }

  override operator fun invoke(p1: Scope, p2: ParametersHolder): ViewModel {
    val scope = p1
    val params = p2
    return (create(scope, params))
  }
}

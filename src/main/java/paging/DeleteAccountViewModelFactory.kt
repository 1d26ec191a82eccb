/*
 * Creates a DeleteAccountViewModel, resolving DataRepository, Analytics and UnitMassViewModel from
 * the supplied Koin scope. invoke simply forwards its two arguments to create, which makes the
 * class usable as a Koin definition function.
 */
package paging

import app.account.DeleteAccountViewModel
import app.account.UnitMassViewModel
import analytics.Analytics
import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.sync.DataRepository
import kotlin.jvm.functions.Function2

class DeleteAccountViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {
  fun create(scope: Scope, params: ParametersHolder): ViewModel {
    return DeleteAccountViewModel(
        repository = scope.get<DataRepository>(),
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

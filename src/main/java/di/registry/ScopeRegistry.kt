/*
 * Pairs a Koin container with an untyped map of scopes keyed by any object.
 */
package di.registry

import org.koin.core.Koin
import java.util.HashMap

class ScopeRegistry(_koin: Koin) {
    val koin: Koin = _koin
    val scopes = HashMap<Any, Any>()
}

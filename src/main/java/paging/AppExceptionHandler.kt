/*
 * Coroutine exception handler that logs each uncaught coroutine failure at error level through
 * Kermit, naming the failing context; it never rethrows or recovers.
 */
package paging

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AppExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception) { "App CoroutineScope exception in $context)" }
    }
}

/*
 * Lets a coroutine await a j_2. A result that is already done is read at once, and otherwise the
 * coroutine suspends until a FutureResumer resumes it.
 */
package future

import H7.j_2
import H7.k_2
import H7.p_2
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Throws NullPointerException if the exception has no cause.
 */
fun ExecutionException.unwrap(): Throwable = cause!!

suspend fun <T> j_2<T>.await(): T {
    try {
        if (isDone) {
            return p_2.a(this)
        }
    } catch (e: ExecutionException) {
        throw e.unwrap()
    }
    return suspendCancellableCoroutine { cont ->
        // resume the continuation once the future completes
        a(FutureResumer(this, cont), k_2.a())
        // Cancelling the coroutine calls cancel(false) on the j_2.
        cont.invokeOnCancellation { cancel(false) }
    }
}

package app.core

import K4.e_2
import Q4.b_2
import Q4.i_2
import l4.j_2
import l4.p_2

val e_2<*>.isUnauthenticated: Boolean
    get() = hasErrorCode("UNAUTHENTICATED")

/**
 * True when any item in d maps "code" to the given code. A null d gives false.
 */
fun e_2<*>.hasErrorCode(code: String): Boolean =
    d?.any { it.a()?.get("code") == code } ?: false

// Logs with the "Apollo" tag when error severity is enabled.
private fun logApolloError(throwable: b_2?, message: String) {
    val logger = j_2.c
    if (logger.a().b() <= p_2.Error) {
        logger.c(p_2.Error, "Apollo", throwable, message)
    }
}

/**
 * Unauthenticated errors are returned without logging. Cache misses log only when h is set and
 * ignoreCacheMiss is false. Always returns the receiver for chaining.
 */
fun <LogT>e_2<LogT>.logErrors(ignoreCacheMiss: Boolean = false): e_2<LogT> {
    if (c()) {
        if (isUnauthenticated) return this
        logApolloError(e, "Apollo query ${b.f()} errors: $d")
    } else if (e is i_2) {
        if (!ignoreCacheMiss && h)
            logApolloError(e, "Apollo query ${b.f()} cache miss")
    } else if (e != null) {
        logApolloError(e, "Apollo query ${b.f()} exception")
    }

    return this
}

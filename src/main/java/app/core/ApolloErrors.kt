package app.core

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.CacheMissException

fun ApolloResponse<*>.isUnauthenticated(): Boolean =
    hasErrorCode("UNAUTHENTICATED")

/**
 * True when any error's extensions map "code" to the given code. No errors gives false.
 */
fun ApolloResponse<*>.hasErrorCode(code: String): Boolean =
    errors?.any { it.extensions?.get("code") == code } ?: false

// Logs with the "Apollo" tag when error severity is enabled.
private fun logApolloError(throwable: ApolloException?, message: String) {
    val logger = Logger.Companion
    if (logger.config.minSeverity <= Severity.Error) {
        logger.processLog(Severity.Error, "Apollo", throwable, message)
    }
}

/**
 * Unauthenticated errors are returned without logging. Cache misses log only on the last
 * response and when asWarning is false. Always returns the receiver for chaining.
 */
fun <LogT : Operation.Data> ApolloResponse<LogT>.logErrors(asWarning: Boolean = false): ApolloResponse<LogT> {
    if (hasErrors()) {
        if (isUnauthenticated()) return this
        logApolloError(exception, "Apollo query ${operation.name()} errors: $errors")
    } else if (exception is CacheMissException) {
        if (!asWarning && isLast)
            logApolloError(exception, "Apollo query ${operation.name()} cache miss")
    } else if (exception != null) {
        logApolloError(exception, "Apollo query ${operation.name()} exception")
    }

    return this
}

/*
 * Wraps Apollo GraphQL calls and responses in the app's own result types. The two flow builders
 * report a call as a Loading state followed by one Error or Success state per response. The
 * single-response mapper returns an Either instead. In both flows, GraphQL errors are checked
 * before transport exceptions, so a response with both is reported by its first error.
 */
package app.sync

import app.core.ApiError
import app.core.Result
import app.core.logErrors
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.isFromCache
import com.apollographql.cache.normalized.watch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** Emits [Result.LoadingState], then every response of this call, collected in [coroutineScope]. */
internal fun <D : Operation.Data> ApolloCall<D>.cachedFlow(
    coroutineScope: CoroutineScope
): Flow<Result<D>> = channelFlow {
    send(Result.LoadingState)
    // join suspends the channelFlow block until collection in the launched job finishes, so the
    // channel stays open for every send.
    coroutineScope.launch {
        toFlow()
            .onEach { response -> response.logErrors() }
            .map { response ->
                when {
                    // Uses the first error's message, while fetchFlow uses the error's toString.
                    response.hasErrors() -> Result.ErrorState(
                        response.errors?.firstOrNull()?.message ?: "Unknown error"
                    )
                    response.exception != null -> Result.ErrorState(
                        "Couldn't connect to server. Are you connected to internet?"
                    )
                    else -> Result.SuccessState(data = response.data!!, isFromCache = response.isFromCache)
                }
            }
            .collect { result -> send(result) }
    }.join()
}

/** Emits [Result.LoadingState], then the watched responses, skipping cache misses that are not the last response. */
internal fun <D : Query.Data> ApolloCall<D>.fetchFlow(
    fetchPolicy: FetchPolicy
): Flow<Result<D>> = flow {
    emit(Result.LoadingState)
    // With a cache miss followed by a network response, only the network result follows Loading. A
    // miss that is the last response has no GraphQL errors, so it becomes the connection-error
    // state. Errors are logged as warnings only under CacheOnly.
    emitAll(
        watch()
            .onEach { response ->
                response.logErrors(asWarning = fetchPolicy == FetchPolicy.CacheOnly)
            }
            .filterNot { response -> response.exception is CacheMissException && !response.isLast }
            .map { response ->
                when {
                    response.hasErrors() -> Result.ErrorState(
                        response.errors?.firstOrNull()?.toString() ?: "Unknown error"
                    )
                    response.exception != null -> Result.ErrorState(
                        "Couldn't connect to server. Are you connected to internet?"
                    )
                    else -> Result.SuccessState(data = response.data!!, isFromCache = response.isFromCache)
                }
            }
    )
}

/** Maps a single response to its data or to the [ApiError] that prevented it. */
internal fun <D : Operation.Data> ApolloResponse<D>.toFetchResult(): Either<ApiError, D> {
    if (exception != null) {
        // Wraps the exception's cause, not the exception itself, so original can be null.
        return Either.Left(ApiError.NetworkError(original = exception?.cause))
    }
    return if (hasErrors()) {
        // All error messages are joined with joinToString's default ", " separator into one
        // Throwable.
        ApiError.ServerError(original = Throwable(errors!!.joinToString { it.message })).left()
    } else {
        dataOrThrow().right()
    }
}

package app.apollo

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.apollographql.cache.normalized.ApolloStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

/**
 * Applies the cache edit a request carries (see setRefreshCallback) as optimistic updates before
 * the request is sent, and rolls those updates back once the request has ended.
 */
class CacheInterceptor(
    private val apolloStore: ApolloStore,
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(request: ApolloRequest<D>, chain: ApolloInterceptorChain): Flow<ApolloResponse<D>> {
        val callback = request.refreshCallback ?: return chain.proceed(request)
        val session = StoreSession(
            apolloStore,
            request.executionContext[CustomScalarAdapters] ?: CustomScalarAdapters.Empty,
        )
        return flow {
            // An edit that finds nothing cached has nothing to show early; the request is sent all the same.
            try { callback(session) } catch (_: CacheMissException) {}
            apolloStore.publish(session.recordKeys)
            emitAll(chain.proceed(request))
        }.onCompletion {
            val keys = mutableSetOf<String>()
            session.uuids.forEach { keys += apolloStore.rollbackOptimisticUpdates(it) }
            apolloStore.publish(keys)
        }
    }
}

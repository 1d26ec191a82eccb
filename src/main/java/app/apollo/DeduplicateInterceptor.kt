/*
 * Lets concurrent identical queries share one upstream execution. Each query is keyed by operation
 * name and variable values. The first caller's chain flow becomes a shared flow stored in a
 * mutex-guarded map, and later callers with an equal key subscribe to it. When upstream completes,
 * the entry is removed and a null sentinel ends every subscriber's collection. Non-query
 * operations clear the map and run normally.
 */
package app.apollo

import co.touchlab.kermit.Logger
import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.variables
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeduplicateInterceptor(
    val coroutineScope: CoroutineScope
) : ApolloInterceptor {

    /**
     * Read and written under the mutex, apart from the unlocked containsKey check that only
     * decides whether to log.
     */
    private val inFlight = mutableMapOf<ApolloRequestKey, Flow<ApolloResponse<*>?>>()
    private val mutex = Mutex()

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        return flow {
            if (request.operation is Query<*>) {
                val scalarAdapters = request.executionContext[CustomScalarAdapters]!!
                val inFlightKey = ApolloRequestKey(
                    operationName = request.operation.name(),
                    variables = request.operation.variables(scalarAdapters).valueMap
                )

                if (inFlight.containsKey(inFlightKey)) {
                    Logger.d("DeduplicateInterceptor") {
                        buildDedupMessage(request, scalarAdapters)
                    }
                }

                // Lookup and insertion share one lock, so two identical queries cannot both call
                // chain.proceed.
                val sharedFlow = mutex.withLock {
                    // Replay 0 means a subscriber joining late misses earlier responses;
                    // WhileSubscribed stops upstream once no subscriber remains.
                    inFlight[inFlightKey] ?: chain.proceed(request)
                        .map<ApolloResponse<D>, ApolloResponse<D>?> { it }
                        .onCompletion {
                            mutex.withLock {
                                inFlight.remove(inFlightKey)
                            }
                            // null marks the end of the upstream flow for shared subscribers
                            emit(null)
                        }
                        .shareIn(coroutineScope, SharingStarted.WhileSubscribed(), 0)
                        .also {
                            inFlight[inFlightKey] = it
                        }
                } as Flow<ApolloResponse<D>?>
                // takeWhile ends at the null sentinel, and each response carries this caller's
                // requestUuid instead of the first caller's.
                emitAll(
                    sharedFlow
                        .takeWhile { it != null }
                        .filterNotNull()
                        .map { it.newBuilder().requestUuid(request.requestUuid).build() }
                )
            } else {
                // Drops every entry so later queries start new executions; flows already shared
                // keep serving their subscribers.
                mutex.withLock {
                    inFlight.clear()
                }
                emitAll(chain.proceed(request))
            }
        }
    }

    private fun buildDedupMessage(request: ApolloRequest<*>, scalarAdapters: CustomScalarAdapters): String {
        return "Deduplicating request: " + request.operation.name() + " with variables: " + request.operation.variables(scalarAdapters).valueMap
    }

    /**
     * Equality compares the whole variable map, so any differing variable value means no sharing.
     */
    data class ApolloRequestKey(
        val operationName: String,
        val variables: Map<String, Any?>
    )
}

/*
 * Stores a suspend refresh callback in an Apollo request's execution context and reads it back,
 * and rolls back a StoreSession's optimistic cache updates.
 */
package app.apollo

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.MutableExecutionOptions
import com.apollographql.cache.normalized.ApolloStore

internal fun StoreSession.collectItems(store: ApolloStore): Set<Any> = collectFromUuids(store)

/**
 * Null when the context holds no LambdaContextElement.
 */
internal val ApolloRequest<*>.refreshCallback: (suspend (Any?) -> Any?)?
    get() = executionContext[LambdaContextElement]?.block

/**
 * Unions the results of rolling back each uuid. A session with no uuids yields an empty set.
 */
internal fun StoreSession.collectFromUuids(store: ApolloStore): Set<Any> {
    val result = mutableSetOf<Any>()
    uuids.forEach { result.addAll(store.rollbackOptimisticUpdates(it)) }
    return result
}

internal fun <T> MutableExecutionOptions<T>.setRefreshCallback(value: suspend (Any?) -> Any?): T = addExecutionContext(LambdaContextElement(value))

package app.cache

import app.apollo.StoreSession
import app.apollo.setRefreshCallback
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

/**
 * Reads and writes the normalized cache for an optimistic update. The writes go through the
 * [StoreSession] the cache interceptor hands in, so they are kept as optimistic updates until the
 * server answers.
 */
class CacheEditor(private val session: StoreSession) {
    fun <D : Operation.Data> readOperation(operation: Operation<D>) =
        session.readFromStore(operation, session.customScalarAdapters)

    fun <D : Operation.Data> writeOperation(operation: Operation<D>, data: D) =
        session.writeOperationData(operation, data)
}

/**
 * Runs [block] on the cache before the mutation is sent; the cache interceptor rolls the edits back
 * once the response has arrived.
 */
fun <D : Mutation.Data> ApolloCall<D>.optimisticCacheUpdate(block: CacheEditor.() -> Unit): ApolloCall<D> =
    setRefreshCallback { session -> CacheEditor(session as StoreSession).block() }

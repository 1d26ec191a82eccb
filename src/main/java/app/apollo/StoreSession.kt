/*
 * Wraps an ApolloStore for a batch of writes that take one of two paths. With a watched operation,
 * writes go straight to the store, skipping that operation itself. Without one, each write becomes
 * an optimistic update under a fresh UUID. The record keys touched and the UUIDs created
 * accumulate in public collections for the caller to use afterwards.
 */
package app.apollo

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.cache.normalized.ApolloStore
import com.apollographql.cache.normalized.api.CacheHeaders
import java.util.UUID

class StoreSession(
    val store: ApolloStore,
    val customScalarAdapters: CustomScalarAdapters,
    val watchOperation: Operation<*>? = null
) {
    val uuids = mutableListOf<UUID>()
    val recordKeys = mutableSetOf<String>()

    val isWatching: Boolean
        get() = watchOperation != null

    fun <D : Operation.Data> writeOperationData(
        operation: Operation<D>,
        data: D
    ) {
        if (isWatching) {
            // Do not write again the watched operation.
            if (operation != watchOperation) {
                recordKeys.addAll(store.writeOperation(operation, data, customScalarAdapters))
            }
        } else {
            // Each write gets its own UUID, appended to uuids in write order.
            val uuid = UUID.randomUUID()
            recordKeys.addAll(store.writeOptimisticUpdates(operation, data, uuid, customScalarAdapters))
            uuids.add(uuid)
        }
    }

    /**
     * Uses the adapters passed here rather than the session's, defaulting to Empty.
     */
    fun <D : Operation.Data> readFromStore(
        operation: Operation<D>,
        customScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Empty,
        cacheHeaders: CacheHeaders = CacheHeaders.NONE
    ): ApolloStore.ReadResult<D> {
        return store.readOperation(
            operation = operation,
            customScalarAdapters = customScalarAdapters,
            cacheHeaders = cacheHeaders
        )
    }

}

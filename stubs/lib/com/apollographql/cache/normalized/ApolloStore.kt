// Stand-in: the incubating normalized cache (com.apollographql.cache) is not served here. This small
// replacement holds only the members the app calls and hands them on to the classic Apollo 4
// normalized cache (com.apollographql.apollo:apollo-normalized-cache).
package com.apollographql.cache.normalized

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.cache.normalized.api.CacheHeaders
import com.apollographql.apollo.cache.normalized.api.CacheKey
import com.apollographql.apollo.cache.normalized.api.NormalizedCacheFactory
import com.apollographql.cache.normalized.api.MetadataGenerator
import com.apollographql.cache.normalized.api.RecordMerger
import java.util.UUID
import com.apollographql.apollo.cache.normalized.ApolloStore as ClassicApolloStore

/**
 * Stand-in for the incubating ApolloStore. [metadataGenerator] and [recordMerger] are kept but
 * not applied: the classic cache has no record merging.
 */
class ApolloStore(
    val classicStore: ClassicApolloStore,
    val metadataGenerator: MetadataGenerator? = null,
    val recordMerger: RecordMerger? = null,
) {
    constructor(
        normalizedCacheFactory: NormalizedCacheFactory,
        metadataGenerator: MetadataGenerator? = null,
        recordMerger: RecordMerger? = null,
    ) : this(com.apollographql.apollo.cache.normalized.ApolloStore(normalizedCacheFactory), metadataGenerator, recordMerger)

    class ReadResult<D : Operation.Data>(val data: D) {
        val dataAssertNoErrors: D get() = data
    }

    /** Throws CacheMissException when the operation is not fully cached. */
    fun <D : Operation.Data> readOperation(
        operation: Operation<D>,
        customScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Empty,
        cacheHeaders: CacheHeaders = CacheHeaders.NONE,
    ): ReadResult<D> = ReadResult(classicStore.readOperation(operation, customScalarAdapters, cacheHeaders))

    fun <D : Operation.Data> writeOperation(
        operation: Operation<D>,
        data: D,
        customScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Empty,
        cacheHeaders: CacheHeaders = CacheHeaders.NONE,
    ): Set<String> = classicStore.writeOperationSync(operation, data, customScalarAdapters, cacheHeaders)

    fun <D : Fragment.Data> writeFragment(
        fragment: Fragment<D>,
        cacheKey: CacheKey,
        data: D,
        customScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Empty,
        cacheHeaders: CacheHeaders = CacheHeaders.NONE,
    ): Set<String> = classicStore.writeFragmentSync(fragment, cacheKey, data, customScalarAdapters, cacheHeaders)

    fun <D : Operation.Data> writeOptimisticUpdates(
        operation: Operation<D>,
        data: D,
        mutationId: UUID,
        customScalarAdapters: CustomScalarAdapters = CustomScalarAdapters.Empty,
    ): Set<String> = classicStore.writeOptimisticUpdatesSync(operation, data, mutationId, customScalarAdapters)

    fun rollbackOptimisticUpdates(mutationId: UUID): Set<String> =
        classicStore.rollbackOptimisticUpdatesSync(mutationId)

    suspend fun publish(keys: Set<String>) = classicStore.publish(keys)

    fun clearAll(): Boolean = classicStore.clearAll()
}

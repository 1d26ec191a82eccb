package paging

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Query
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.fetchPolicy
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Pages a connection from the network into one growing list. Each value of [flow] is the number of
 * days the list must reach back: pages are loaded until the last item is older than that
 * ([expiryComparator] below 0) or no next page exists; after that a page more is loaded whenever
 * an item within [prefetchDistance] of the end is read. A new value of [flow] starts over.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LazyListPager<D : Query.Data, T>(
    private val apolloClient: ApolloClient,
    private val flow: Flow<Int>,
    private val pageSize: Int,
    private val prefetchDistance: Int,
    private val queryMapper: (Int?, String?) -> Query<D>,
    private val nextCursorExtractor: (D) -> String?,
    private val prevCursorExtractor: (D) -> String?,
    private val idMapper: (T) -> String,
    private val indexMapper: (D) -> List<Any>,
    private val expiryComparator: (Int, T) -> Int,
) {
    @Suppress("UNCHECKED_CAST")
    fun createFlow(): Flow<LazyLoadingList<T>> = flow.flatMapLatest { days ->
        channelFlow {
            val loadRequests = Channel<Unit>(Channel.CONFLATED)
            val items = LinkedHashMap<String, T>()
            var cursor: String? = null
            var endReached = false
            loadRequests.send(Unit)
            for (request in loadRequests) {
                if (endReached) continue
                val response = apolloClient.query(queryMapper(pageSize, cursor))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
                val data = response.data
                if (data == null) {
                    throw response.exception
                        ?: IllegalStateException(response.errors?.joinToString { it.message } ?: "No data")
                }
                indexMapper(data).forEach { item -> items[idMapper(item as T)] = item }
                cursor = nextCursorExtractor(data)
                endReached = cursor == null
                send(
                    LazyLoadingList(
                        items.values.map { LazyItem(it, idMapper(it)) },
                        prefetchDistance,
                        onLoad = { index, _, _ -> if (index != null) loadRequests.trySend(Unit) },
                    ),
                )
                // Still inside the requested days: the next page follows at once.
                val last = items.values.lastOrNull()
                if (!endReached && last != null && expiryComparator(days, last) >= 0) {
                    loadRequests.trySend(Unit)
                }
            }
        }
    }
}

package app.sync

import app.core.logErrors
import app.graphql.FetchRecordQuery
import app.graphql.FetchRecordsQuery
import app.graphql.SaveRecordsMutation
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.apolloStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Writes saved records into the Apollo normalized cache so that watchers of the single-record and
 * record-list queries see them.
 */
class DataRepository(
    private val apolloClient: ApolloClient,
    private val scope: CoroutineScope,
) {

    private suspend fun storeRecords(data: SaveRecordsMutation.Data) {
        // The IDs of the just-saved records, used to drop their older copies from the cached list.
        val savedIds = data.saveRecords.map(SaveRecordsMutation.SaveRecord::id).toSet()

        // Collects every cache key touched by the writes so that they can be published together at
        // the end.
        val cacheKeys = data.saveRecords.flatMapTo(mutableSetOf<String>()) { newRecord ->
            val fetchRecordQuery = FetchRecordQuery(
                date = newRecord.recordFields.updatedAt.toLocalDateTime(TimeZone.currentSystemDefault())
            )
            // Builds the single-record response locally, so the date query can be read from the
            // cache without a network call.
            val response = FetchRecordQuery.Data(
                FetchRecordQuery.Record(
                    typename = "Record",
                    recordId = newRecord.id,
                    recordFields = newRecord.recordFields,
                    buddiesRecordFields = newRecord.buddiesRecordFields
                )
            )
            apolloClient.apolloStore.writeOperation(fetchRecordQuery, response)
        }

        try {
            val query = FetchRecordsQuery()

            // Throws CacheMissException when the list was never fetched. The list update is then
            // skipped, but the per-record writes above still get published.
            val satisfyingRecords = apolloClient.apolloStore.readOperation(query).dataAssertNoErrors
            // Removing edges whose ID was just saved before appending the new ones keeps each
            // record in the list only once. The result is then re-sorted.
            cacheKeys += apolloClient.apolloStore.writeOperation(
                query,
                satisfyingRecords.copy(
                    records = satisfyingRecords.records.copy(
                        edges = satisfyingRecords.records.edges
                            .filterNot { record -> record.node.recordFields.id in savedIds }
                            .plus(
                                data.saveRecords.map { newRecord ->
                                    FetchRecordsQuery.Edge(
                                        typename = "RecordEdge",
                                        node = FetchRecordsQuery.Node(
                                            typename = "Record",
                                            id = newRecord.id,
                                            recordFields = newRecord.recordFields,
                                            buddiesRecordFields = newRecord.buddiesRecordFields,
                                        )
                                    )
                                }
                            )
                            .sortedWith(DescendingKeyComparator())
                    )
                )
            )
        } catch (e: CacheMissException) {
            // The record list has not been cached yet
            scope.launch {
                markUnsavedJob()
            }
        }

        // One publish for both writes, so watchers are notified once with the list and the records
        // already consistent.
        apolloClient.apolloStore.publish(cacheKeys)
    }

    private suspend fun cacheResponse(response: ApolloResponse<*>, fetchPolicy: FetchPolicy) {
        // Errors from a CacheOnly fetch are logged only as warnings.
        response.logErrors(asWarning = fetchPolicy == FetchPolicy.CacheOnly)
    }
}

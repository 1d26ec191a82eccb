package app.sync

import app.graphql.FetchChatMessagesQuery
import app.graphql.FetchFollowersQuery
import app.graphql.FetchMeQuery
import app.graphql.FetchRecordCommentsQuery
import app.graphql.FetchRecordsQuery
import app.graphql.RemoveFollowerMutation
import app.graphql.SaveRecordCommentMutation
import app.graphql.SendChatMessageMutation
import app.util.toLocalDate
import co.touchlab.kermit.Logger
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.apolloStore
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.daysUntil
import paging.LazyListPager
import paging.plusDays
import paging.toLocalDateTimeDefault
import paging.today

class DataRepository(private val apolloClient: ApolloClient) {

    private object RecordMapper : (Int?, String?) -> Query<FetchRecordsQuery.Data> {
        override fun invoke(
            count: Int?, nextCursor: String?
        ): Query<FetchRecordsQuery.Data> {
            // presentIfNotNull turns a null count or cursor into Absent, so the argument is left
            // out of the query instead of being sent as null.
            return FetchRecordsQuery(first = Optional.presentIfNotNull(count), after = Optional.presentIfNotNull(nextCursor))
        }
    }

    private object CursorExtractor : (FetchRecordsQuery.Data) -> String? {
        override fun invoke(data: FetchRecordsQuery.Data): String? {
            // Returning null when there is no next page stops paging forward.
            return if (data.records.pageInfo.hasNextPage) {
                data.records.pageInfo.endCursor
            } else {
                null
            }
        }
    }

    private object NextCursorExtractor : (FetchRecordsQuery.Data) -> String? {
        override fun invoke(data: FetchRecordsQuery.Data): String? {
            // Yields the start cursor only while earlier pages exist. Otherwise it returns null.
            return if (data.records.pageInfo.hasPreviousPage) {
                data.records.pageInfo.startCursor
            } else {
                null
            }
        }
    }

    private object JsonMapper : (FetchRecordsQuery.Node) -> String {

        override fun invoke(data: FetchRecordsQuery.Node): String = data.id.toString()
    }

    private object IdListMapper : (FetchRecordsQuery.Data) -> List<Any> {
        override fun invoke(it: FetchRecordsQuery.Data): List<Any> =
            it.records.edges.map { edge -> edge.node }
    }

    private object ExpiryComparator : (Int, FetchRecordsQuery.Node) -> Int {
        override fun invoke(
            expiryInDays: Int, item: FetchRecordsQuery.Node
        ) = item.recordFields.date.compareTo(LocalDate.today().plusDays(-expiryInDays))
    }

    // Emits the number of days from the received date up to and including today
    @Suppress("unused")
    private class FirstPageCollector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<LocalDate> {
        override suspend fun emit(value: LocalDate) {
            // daysUntil excludes today, so the +1 counts it. For example, a date two days ago
            // gives 2 + 1 = 3.
            collector.emit(
                value.daysUntil(LocalDate.today()) + 1
            )
        }
    }

    @Suppress("unused")
    private class FirstPageFlow(
        private val source: Flow<LocalDate>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(FirstPageCollector(collector))
        }
    }

    // Emits the latest of the known dates of the user, skipping users without any
    @Suppress("unused")
    private class LatestTimestampCollector(
        private val collector: FlowCollector<LocalDate>,
    ) : FlowCollector<FetchMeQuery.Me?> {
        override suspend fun emit(value: FetchMeQuery.Me?) {
            // Takes the latest of up to three dates. For phases the earliest start is used. When
            // the user is null or has none of these dates, nothing is emitted.
            val timestamps = listOfNotNull(
                value?.meFields?.longestStreak?.toLocalDateTimeDefault()?.date,
                value?.meFields?.historicalEntryDate,
                value?.phases?.minOfOrNull { it.startedAt.toLocalDate() }
            ).maxOrNull()

            if (timestamps != null) {
                collector.emit(timestamps)
            }
        }
    }

    @Suppress("unused")
    private class LatestTimestampFlow(
        private val source: Flow<FetchMeQuery.Me?>
    ) : Flow<LocalDate> {
        override suspend fun collect(collector: FlowCollector<LocalDate>) {
            source.collect(LatestTimestampCollector(collector))
        }
    }

    @Suppress("unused", "CanBeParameter")
    private class CacheRefreshTask(private val repository: DataRepository) {
        suspend fun runSuspend() {
            val date = LocalDate.today()
            // collect() drains the flow so the NetworkOnly fetch for today actually runs and
            // updates the cache.
            repository.loadByDate(date, FetchPolicy.NetworkOnly).collect()
        }
    }

    // Removes the follower from the cached followers of the current user
    @Suppress("unused", "CanBeParameter")
    private class FollowersCacheUpdater(
        private val userId: UUID?, private val repository: DataRepository,
    ) {
        suspend fun runSuspend(data: RemoveFollowerMutation.Data) {
            // A null userId leaves the cache unchanged.
            userId ?: return

            // The followers query is keyed by the current user's id. If that user is not cached,
            // there is nothing to update.
            val me = repository.apolloClient.apolloStore.readOperation(FetchMeQuery()).data.me ?: return
            val query = FetchFollowersQuery(userId = me.id)

            try {
                val oldData = repository.apolloClient.apolloStore.readOperation(query).data

                val keys = repository.apolloClient.apolloStore.writeOperation(
                    query,
                    oldData.copy(followers = oldData.followers.copy(edges = oldData.followers.edges.filter {
                        // Every edge for the removed user is dropped, and all other edges keep
                        // their order.
                        it.node.id != userId
                    }))
                )
                // Without publish, watchers of this query would not see the written change.
                repository.apolloClient.apolloStore.publish(keys)
            } catch (exception: Exception) {
                // Any failure, including a cache miss, is only logged. The cache keeps its old
                // data and the error is not rethrown.
                Logger.e("Cannot update FetchFollowersQuery(userId = ${me.id}) cache", exception)
            }
        }
    }

    @Suppress("unused", "CanBeParameter")
    private class RecordCommentCacheUpdater(
        private val recordId: UUID, private val repository: DataRepository,
    ) {
        suspend fun runSuspend(data: SaveRecordCommentMutation.Data) {
            // Only CacheMissException is handled below. Other failures from reading or writing the
            // store reach the caller.
            val query = FetchRecordCommentsQuery(recordId)

            // Prepend the saved comment to the cached comments
            try {
                val oldData = repository.apolloClient.apolloStore.readOperation(query).data

                val keys = repository.apolloClient.apolloStore.writeOperation(
                    query,
                    oldData.copy(
                        recordComments = oldData.recordComments.copy(
                            edges = listOf(
                                FetchRecordCommentsQuery.Edge(
                                    "RecordCommentsEdge",
                                    FetchRecordCommentsQuery.Node(
                                        "RecordComment",
                                        data.saveRecordComment.id,
                                        data.saveRecordComment.recordCommentFields
                                    )
                                )
                            ) + oldData.recordComments.edges
                        )
                    )
                )
                // The saved comment goes first, ahead of the existing edges.
                repository.apolloClient.apolloStore.publish(keys)
            } catch (exception: CacheMissException) {
                // Nothing cached yet: store a connection holding only the saved comment, then refetch
                val keys = repository.apolloClient.apolloStore.writeOperation(
                    query,
                    FetchRecordCommentsQuery.Data(
                        FetchRecordCommentsQuery.RecordComments(
                            "RecordCommentsConnection",
                            FetchRecordCommentsQuery.PageInfo("PageInfo", false, false, "", ""),
                            listOf(
                                FetchRecordCommentsQuery.Edge(
                                    "RecordCommentsEdge",
                                    FetchRecordCommentsQuery.Node(
                                        "RecordComment",
                                        data.saveRecordComment.id,
                                        data.saveRecordComment.recordCommentFields
                                    )
                                )
                            )
                        )
                    )
                )
                repository.apolloClient.apolloStore.publish(keys)

                // The NetworkOnly fetch replaces the placeholder page info, which has no next or
                // previous page and empty cursors, with the server's real connection.
                repository.fetchRecordComments(recordId, FetchPolicy.NetworkOnly).collect()
            }
        }
    }

    @Suppress("unused", "CanBeParameter")
    private class ChatMessageCacheUpdater(
        private val roomId: UUID,
        private val content: String,
        private val repository: DataRepository,
    ) {
        suspend fun runSuspend(savedMessage: SendChatMessageMutation.Data) {
            val query = FetchChatMessagesQuery(roomId)

            // The message text comes from the constructor's content, not from the mutation
            // response.
            val newMessage = FetchChatMessagesQuery.Edge(
                "ChatMessagesEdge",
                FetchChatMessagesQuery.Node(
                    "ChatMessage",
                    roomId,
                    savedMessage.sendMessage.id,
                    savedMessage.sendMessage.createdAt,
                    savedMessage.sendMessage.updatedAt,
                    FetchChatMessagesQuery.User(
                        "User", savedMessage.sendMessage.user.id, savedMessage.sendMessage.user.name
                    ),
                    content
                )
            )

            // Prepend the sent message, or start a new connection when nothing is cached
            val newData = try {
                val oldData = repository.apolloClient.apolloStore.readOperation(query).data
                oldData.copy(
                    chatMessages = oldData.chatMessages.copy(
                        edges = listOf(newMessage) + oldData.chatMessages.edges
                    )
                )
            } catch (ignore: CacheMissException) {
                FetchChatMessagesQuery.Data(
                    FetchChatMessagesQuery.ChatMessages(
                        "ChatMessagesConnection",
                        FetchChatMessagesQuery.PageInfo("PageInfo", false, false, "", ""),
                        listOf(newMessage)
                    )
                )
            }

            // The write sits outside the try, so a failed write reaches the caller, unlike a cache
            // miss on read.
            val keys = repository.apolloClient.apolloStore.writeOperation(query, newData)
            repository.apolloClient.apolloStore.publish(keys)
        }
    }

    @Suppress("unused", "CanBeParameter")
    private class SyncAnchoredFlow(private val repository: DataRepository) {
        suspend fun runSuspend(
            savedCollector: FlowCollector<Any?>, savedValue: Any?
        ) {
            // savedValue must be a non-null Boolean, or the cast throws. When it is false, the
            // collector gets no values and the call returns at once.
            val flow: Flow<Any?> = if (savedValue as Boolean) {
                LazyListPager(
                    apolloClient = repository.apolloClient,
                    flow = FirstPageFlow(
                        source = LatestTimestampFlow(
                            repository.observeSettingsFlow(FetchPolicy.CacheOnly)
                        ).distinctUntilChanged()
                    ),
                    pageSize = 50,
                    prefetchDistance = 5,
                    queryMapper = RecordMapper,
                    nextCursorExtractor = CursorExtractor,
                    prevCursorExtractor = NextCursorExtractor,
                    idMapper = JsonMapper,
                    indexMapper = IdListMapper,
                    expiryComparator = ExpiryComparator,
                ).createFlow()
            } else {
                emptyFlow()
            }

            savedCollector.emitAll(flow)
        }
    }
}

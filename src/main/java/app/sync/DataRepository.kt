/*
 * Wraps an Apollo GraphQL client for the app's session, profile, weight records, social, chat,
 * notification and lesson features. It turns each generated operation into a Flow of Result
 * states, a paging helper or a single suspend call. Mutations go through mutationLoadingState, or
 * execute for suspend callers, which set retries, cache storage and optimistic edits. Many
 * mutations then write to the normalized Apollo store and publish the changed keys, or refetch a
 * query with NetworkOnly so that watching flows see fresh data. Reads go through cachedFlow or
 * fetchWithPolicy with a chosen fetch policy. loggedInFlow is the shared login state: applySession
 * sets it after storing tokens, clearLoginState resets it after wiping cache, tokens and
 * preferences, and the notifications pager behind snapshotFlow and pagingFlow is rebuilt from it.
 */
package app.sync

import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.DiscoverOrdering
import api.graphql.RecordCommentInput
import api.graphql.RecordInput
import api.graphql.RecordPhotoInput
import api.graphql.SettingsInput
import app.graphql.AddRecordReactionMutation
import app.graphql.ConnectWithAppleMutation
import app.graphql.ConnectWithGoogleMutation
import app.graphql.CreateAuthCodeMutation
import app.graphql.CreateChatMutation
import app.graphql.DeleteAccountMutation
import app.graphql.DeleteAvatarMutation
import app.graphql.DeleteRecordCommentMutation
import app.graphql.DeleteRecordMutation
import app.graphql.DeleteRecordReactionMutation
import app.graphql.DisconnectWithingsMutation
import app.graphql.FetchBuddiesRecordQuery
import app.graphql.FetchBuddiesRecordsQuery
import app.graphql.FetchChatMessagesQuery
import app.graphql.FetchChatQuery
import app.graphql.FetchChatsQuery
import app.graphql.FetchFAQQuery
import app.graphql.FetchFAQsQuery
import app.graphql.FetchFollowersQuery
import app.graphql.FetchFollowingQuery
import app.graphql.FetchIsMembershipGiftEnabledQuery
import app.graphql.FetchLessonQuery
import app.graphql.FetchLessonsQuery
import app.graphql.FetchLibraryQuery
import app.graphql.FetchMeQuery
import app.graphql.FetchNotificationsQuery
import app.graphql.FetchRecordCommentsQuery
import app.graphql.FetchRecordQuery
import app.graphql.FetchRecordReactionsQuery
import app.graphql.FetchRecordsQuery
import app.graphql.FetchUserQuery
import app.graphql.FollowMutation
import app.graphql.IsUsernameAvailableQuery
import app.graphql.LogoutMutation
import app.graphql.MarkChatAsReadMutation
import app.graphql.MarkNotificationsAsSeenMutation
import app.graphql.ReadLessonMutation
import app.graphql.RefreshTokenMutation
import app.graphql.RegisterPushTokenMutation
import app.graphql.RemoveFollowerMutation
import app.graphql.RespondFollowRequestMutation
import app.graphql.SaveAvatarMutation
import app.graphql.SavePlanMutation
import app.graphql.SaveRecordCommentMutation
import app.graphql.SaveRecordsMutation
import app.graphql.SaveSettingsMutation
import app.graphql.SaveUsernameMutation
import app.graphql.SearchUsersQuery
import app.graphql.SendChatMessageMutation
import app.graphql.SignInAnonymousMutation
import app.graphql.SignInWithAppleMutation
import app.graphql.SignInWithGoogleMutation
import app.graphql.SignInWithMagicLinkMutation
import app.graphql.UnfollowMutation
import app.graphql.UploadMutation
import app.graphql.VisitLessonsMutation
import app.cache.CacheEditor
import app.cache.optimisticCacheUpdate
import app.core.ApiError
import app.core.Result
import settings.SettingsProvider
import app.core.Weight
import app.core.WeightUnit
import app.core.onResult
import app.core.onSuccess
import app.core.storageUnit
import app.graphql.fragment.NoVariablesOperation
import app.graphql.fragment.NotificationFields
import app.graphql.fragment.RecordCommentFields
import app.graphql.fragment.RecordReactionFields
import app.graphql.fragment.SessionFields
import app.mapping.parseUnit
import app.mapping.toDomainRecord
import app.mapping.toSummary
import app.mapping.toRecord
import arrow.core.Either
import arrow.core.left
import app.model.Plan
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.DefaultUpload
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.CacheMissException
import com.apollographql.cache.normalized.FetchPolicy
import com.apollographql.cache.normalized.api.CacheKey
import com.apollographql.cache.normalized.apolloStore
import com.apollographql.cache.normalized.doNotStore
import com.apollographql.cache.normalized.fetchPolicy
import com.apollographql.cache.normalized.optimisticUpdates
import com.apollographql.cache.normalized.watch
import health.WeightSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import paging.CachedPager
import paging.LazyLoadingList
import app.core.logErrors
import co.touchlab.kermit.Logger
import com.apollographql.apollo.api.ApolloResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import paging.LazyListPager
import paging.plusDays
import paging.toLocalDateTimeDefault
import paging.today
import java.util.UUID
import kotlin.time.Duration.Companion.seconds

/** Apollo-backed data source: queries and mutations map directly to generated operations. */
@OptIn(ExperimentalCoroutinesApi::class)
class DataRepository(
    private val coroutineScope: CoroutineScope,
    private val apolloClient: ApolloClient,
    private val secureStorage: TokenStore,
    private val preferences: UserPreferences,
    private val analytics: Analytics,
    private val settings: SettingsProvider,
) : KoinComponent {
    /**
     * Resolved lazily through Koin on first access. In this class that first access is the
     * deleteWeights call made after a record is removed.
     */
    private val userState: WeightSyncManager by inject()

    /**
     * Starts true when a refresh token is already stored at construction, so a returning user
     * counts as logged in before any network call. applySession sets it to true and
     * clearLoginState sets it to false. getLoggedInFlow returns this same instance typed as a
     * read-only StateFlow.
     */
    val loggedInFlow = MutableStateFlow(secureStorage.refreshToken != null)

    /**
     * A new notifications pager is built each time loggedInFlow turns true, and flatMapLatest cancels
     * the previous one. While logged out nothing is emitted. The initial value is an empty page 1
     * whose load-more does nothing.
     */
    private val pagerFlow = loggedInFlow
        .map { isLoggedIn -> if (isLoggedIn) pagedNotifications() else null }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Shares pagerFlow with pagingFlow, so both expose the state of the same pager instance.
     * Because pagerFlow uses WhileSubscribed, that pager is built only while one of them has a
     * collector. After logout the inner flow becomes empty, so this StateFlow keeps the last
     * snapshot it held instead of going back to its initial value.
     */
    val snapshotFlow: StateFlow<LazyLoadingList<*>> = pagerFlow
        .flatMapLatest { pager -> if (pager != null) pager.state.map { it.snapshot } else emptyFlow() }
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            LazyLoadingList<Any?>(emptyList(), 1, onLoad = { _, _, _ -> }),
        )

    /**
     * Exposes the paging status of the same pager. It holds CachedPager.PagingState.initial()
     * until a logged-in pager emits, and it keeps its last value after logout for the same reason
     * as snapshotFlow.
     */
    val pagingFlow: StateFlow<CachedPager.PagingState> = pagerFlow
        .flatMapLatest { pager -> if (pager != null) pager.state else emptyFlow() }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), CachedPager.PagingState.initial())

    /** Refreshes the session; a rejected refresh token clears the login state. */
    fun launchTokenRefresh() = coroutineScope.async {
        // Without a stored refresh token, the Deferred completes at once with a ClientError Left.
        // No request is made and nothing is sent to analytics.
        val refreshToken = secureStorage.refreshToken
            ?: return@async ApiError.ClientError(customMessage = "No refresh token").left()
        // Uses execute rather than mutationLoadingState, so the caller awaits one Either instead
        // of collecting a flow of states.
        val result = execute(RefreshTokenMutation(refreshToken))
        if (result.isRight()) {
            // The new tokens are stored, and loggedInFlow is set, before the result reaches the
            // caller.
            applySession((result as Either.Right).value.refreshToken.sessionFields)
        }
        // Every failed refresh response is reported to analytics with its display message. Only a
        // ServerError whose message is exactly "Invalid refresh token" clears the login state.
        // Other failures, such as a network error, leave the stored tokens and loggedInFlow as
        // they were.
        if (result.isLeft()) {
            val error = (result as Either.Left).value
            analytics.track(AnalyticsEvent.Error(error.displayMessage))
            if (error is ApiError.ServerError && error.displayMessage == "Invalid refresh token") {
                clearLoginState()
            }
        }
        result
    }

    /**
     * Suspends for a single Either through execute, with no cache option and no optimistic data.
     */
    suspend fun registerPushToken(token: String) =
        execute(RegisterPushTokenMutation(token))

    /**
     * Removes a follower. When userId is given, the first 10 followers of that user are refetched
     * from the network. These are the variables the first page of pagedFollowers(userId) uses,
     * because that pager leaves a null cursor absent, so that cached page is replaced without the
     * removed user. Without userId nothing is refetched.
     */
    fun removeFollower(id: UUID, userId: UUID? = null) =
        mutationLoadingState(RemoveFollowerMutation(id)).onSuccess {
            if (userId != null) {
                apolloClient.query(FetchFollowersQuery(userId, Optional.present(10), Optional.absent()))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
            }
        }

    /**
     * Runs ConnectWithAppleMutation. Unlike verifyIdToken, this method stores no session from the
     * response and does not change loggedInFlow.
     */
    fun signInWithIdToken(idToken: String, nonce: String) =
        mutationLoadingState(ConnectWithAppleMutation(idToken, nonce))

    /**
     * Runs ConnectWithGoogleMutation. As with signInWithIdToken, no session is stored and
     * loggedInFlow is unchanged.
     */
    fun signUpWithIdToken(idToken: String, nonce: String) =
        mutationLoadingState(ConnectWithGoogleMutation(idToken, nonce))

    /**
     * Pages the users that userId follows, 10 per page starting at page 1. These are the positions
     * that pagedOrderedRecords fills with startPage and pageSize. The lambdas build the query for
     * a size and cursor, read the next and previous cursors (null once pageInfo reports no such
     * page), key each user by id and list the page's nodes. A null after cursor is left absent.
     */
    fun pagedFollowing(userId: UUID) = CachedPager(
        apolloClient,
        1,
        10,
        { first: Int?, after: String? ->
            FetchFollowingQuery(userId, Optional.present(first), Optional.presentIfNotNull(after))
        },
        { data: FetchFollowingQuery.Data -> data.following.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchFollowingQuery.Data -> data.following.pageInfo.takeIf { it.hasPreviousPage }?.startCursor },
        { node: FetchFollowingQuery.Node -> node.id },
        { data: FetchFollowingQuery.Data -> data.following.edges.map { it.node } },
    )

    /**
     * accept true accepts the follow request with this id, and false declines it. No cached list
     * is refetched afterwards.
     */
    fun respondFollowRequest(id: UUID, accept: Boolean) =
        mutationLoadingState(RespondFollowRequestMutation(id, accept))

    fun createAuthCode(usage: String) =
        mutationLoadingState(CreateAuthCodeMutation(usage))

    /** Uploads the avatar and writes the returned profile into the cached "Me" entry. */
    fun uploadAvatar(avatar: ByteArray): Flow<Result<SaveAvatarMutation.Data>> {
        // The whole byte array is written to the request body in one call. The declared content
        // length is the array size in bytes, so a 52,000-byte image declares 52,000.
        val upload = DefaultUpload.Builder()
            .fileName("avatar.jpg")
            .contentLength(avatar.size.toLong())
            .content { sink -> sink.write(avatar) }
            .build()
        // cacheOption = true calls doNotStore(true), so the mutation response itself is kept out
        // of the cache. The returned profile fields are written instead as the Me object, keyed by
        // type name and user id. Publishing the changed keys makes watchers of that object, such
        // as observeMe, re-emit.
        return mutationLoadingState(SaveAvatarMutation(upload), cacheOption = true).onSuccess { data ->
            val keys = apolloClient.apolloStore.writeFragment(
                NoVariablesOperation(),
                CacheKey("Me", data.saveAvatar.id.toString()),
                data.saveAvatar.meFields,
            )
            apolloClient.apolloStore.publish(keys)
        }
    }

    /** Creates a chat and prepends its first message to the cached conversation. */
    fun createChat(users: List<UUID>, content: String) =
        mutationLoadingState(CreateChatMutation(users, content)).onSuccess { data ->
            val message = data.createChat
            // The query with only the chat id is the cache entry edited here. sendChatMessage
            // refetches this same entry.
            val messagesQuery = FetchChatMessagesQuery(message.chat.id)
            // Rebuilds the created message as a chat-messages edge, so it can be inserted into
            // that query's cached data. The typename strings name the schema types the normalized
            // cache keys objects by.
            val edge = FetchChatMessagesQuery.Edge(
                "ChatMessagesEdge",
                FetchChatMessagesQuery.Node(
                    "ChatMessage",
                    message.id,
                    message.createdAt,
                    message.updatedAt,
                    message.deletedAt,
                    FetchChatMessagesQuery.User("User", message.user.id, message.user.userFields),
                    message.content,
                ),
            )
            // The new message goes first, so a cached list [m2, m1] becomes [new, m2, m1]. On a
            // cache miss, a one-message connection is built whose pageInfo reports no next or
            // previous page.
            val messagesData = try {
                val cached = apolloClient.apolloStore.readOperation(messagesQuery).data
                cached.copy(
                    chatMessages = cached.chatMessages.copy(edges = listOf(edge) + cached.chatMessages.edges),
                )
            } catch (e: CacheMissException) {
                FetchChatMessagesQuery.Data(
                    FetchChatMessagesQuery.ChatMessages(
                        "ChatMessagesConnection",
                        FetchChatMessagesQuery.PageInfo("PageInfo", false, false, "", ""),
                        listOf(edge),
                    ),
                )
            }
            // The keys changed by both writes are merged and published together, so watchers of
            // the messages and watchers of the chat are notified in one publish. A
            // subscribeChatUpdates collector for this chat watches the same FetchChatQuery, sees
            // the new last-message id and refetches.
            val keys = apolloClient.apolloStore.writeOperation(messagesQuery, messagesData).toMutableSet()
            keys += apolloClient.apolloStore.writeOperation(
                FetchChatQuery(Optional.present(message.chat.id)),
                FetchChatQuery.Data(FetchChatQuery.Chat("Chat", message.chat.id, message.chat.chatFields)),
            )
            apolloClient.apolloStore.publish(keys)
        }

    /**
     * Saves one weight record under the caller's id. The weight is converted to
     * WeightUnit.storageUnit before sending, and fields other than id, date, weight, notes and
     * photos are left absent. updateJourneyStart is sent only when it is non-null. The onSuccess
     * block passes the response to handleSavedRecords, which refetches each saved record's day
     * from the network.
     */
    fun addWeightRecord(
        id: UUID,
        date: LocalDate,
        weight: Weight,
        notes: String?,
        photos: List<RecordPhotoInput>,
        updateJourneyStart: Boolean? = null,
    ) = mutationLoadingState(
        SaveRecordsMutation(
            listOf(
                RecordInput(
                    Optional.present(id),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.present(date),
                    Optional.present(weight.valueIn(WeightUnit.storageUnit)),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.present(notes),
                    Optional.present(photos),
                ),
            ),
            Optional.presentIfNotNull(updateJourneyStart),
            true,
        ),
    ).onSuccess { data -> handleSavedRecords(data, updateJourneyStart) }

    fun savePlan(plan: Plan): Flow<Result<SavePlanMutation.Data>> {
        val phases = plan.phases.map { it.toRecord() }
        val startDate = plan.startingDate.format(LocalDate.Formats.ISO)
        // The plan's start weight is sent in kilograms and its start date as an ISO
        // year-month-day string.
        val startWeight = plan.startingWeight.valueIn(WeightUnit.kilograms)
        // After the plan is saved, the profile is refetched with NetworkOnly in a coroutine
        // launched in the repository scope. The returned flow therefore does not wait for it, and
        // watchers of FetchMeQuery, such as observeCurrentPlan, re-emit when the new data is
        // written.
        return mutationLoadingState(SavePlanMutation(phases, startDate, startWeight)).onSuccess {
            coroutineScope.launch {
                apolloClient.query(FetchMeQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            }
        }
    }

    fun saveRecordComment(recordId: UUID, text: String) =
        mutationLoadingState(
            SaveRecordCommentMutation(
                RecordCommentInput(Optional.absent(), Optional.absent(), Optional.absent(), recordId, text),
            ),
        ).onSuccess {
            // Refetches the first 10 comments with no cursor. These are the variables of the first
            // page of pagedComments(recordId), which leaves a null cursor absent, so that cached
            // page picks up the saved comment from the server.
            apolloClient.query(FetchRecordCommentsQuery(recordId, Optional.present(10), Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        }

    /**
     * After the account is deleted, clearLoginState wipes the cache, tokens and preferences, and
     * then sets loggedInFlow to false.
     */
    fun deleteAccount() =
        mutationLoadingState(DeleteAccountMutation()).onSuccess { clearLoginState() }

    /**
     * Saves any number of records in one call. Unlike addWeightRecord, it sends no journey-start
     * flag, passes false as the last argument and runs no refetch afterwards.
     */
    fun recordData(records: List<RecordInput>) =
        mutationLoadingState(SaveRecordsMutation(records, Optional.absent(), false))

    fun deleteAvatar() = mutationLoadingState(DeleteAvatarMutation())

    /**
     * optimisticData, when given, is written to the cache at once as the mutation's result and is
     * replaced when the server's answer arrives.
     */
    fun saveSettings(settings: SettingsInput, optimisticData: SaveSettingsMutation.Data? = null) =
        mutationLoadingState(SaveSettingsMutation(settings), optimisticData)

    fun deleteRecordComment(commentId: UUID, recordId: UUID) =
        mutationLoadingState(DeleteRecordCommentMutation(commentId)).onResult {
            apolloClient.query(FetchRecordCommentsQuery(recordId, Optional.present(10), Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        }

    /**
     * Deletes a record. The cache is updated optimistically: the record leaves the records list,
     * the chart point of its day loses its record and the profile counters are adjusted.
     */
    fun removeRecord(recordId: UUID, localDate: LocalDate) =
        mutationLoadingState(DeleteRecordMutation(recordId)) {
            // This block is the CacheEditor lambda passed as optimisticUpdate. readOperation and
            // writeOperation here are therefore the editor's calls, applied before the server
            // answers.
            val recordsQuery = FetchRecordsQuery()
            val recordsData = readOperation(recordsQuery).data
            val records = recordsData.records
            // Drops the deleted record from the cached record list by id. The remaining records
            // keep their order.
            writeOperation(
                recordsQuery,
                recordsData.copy(
                    records = records.copy(
                        edges = recordsData.records.edges.filter { it.node.recordFields.id != recordId },
                    ),
                ),
            )
            val meQuery = FetchMeQuery()
            val meData = readOperation(meQuery).data
            // meData.me?.copy skips its whole argument list when me is null. The me!! calls inside
            // are therefore reached only with a non-null profile, and a null profile stays null.
            // recordsCount goes down by one when it is known (5 becomes 4), and latestRecord is
            // cleared only when it is the deleted record.
            writeOperation(
                meQuery,
                meData.copy(
                    me = meData.me?.copy(
                        meFields = meData.me!!.meFields.copy(
                            recordsCount = meData.me!!.meFields.recordsCount?.let { it - 1 },
                            latestRecord = meData.me!!.meFields.latestRecord?.takeIf { it.id != recordId },
                        ),
                        chartData = meData.me!!.chartData.map { item ->
                            if (item.chartDataFields.parseUnit() == localDate) {
                                // Only the point whose parsed date equals localDate loses its
                                // record. The point itself stays, so the chart keeps the same set
                                // of dates.
                                item.copy(chartDataFields = item.chartDataFields.copy(record = null))
                            } else {
                                item
                            }
                        },
                        lastWeekRecords = meData.me!!.lastWeekRecords.filter { it.id != recordId },
                    ),
                ),
            )
        }.onSuccess {
            // Writes a null record for the deleted day, so loadByDate watchers for that date show
            // no record. It then refetches the profile in the background, so the server's values
            // replace the optimistic counters.
            val keys = apolloClient.apolloStore.writeOperation(
                FetchRecordQuery(localDate.format(LocalDate.Formats.ISO)),
                FetchRecordQuery.Data(null),
            )
            apolloClient.apolloStore.publish(keys)
            coroutineScope.launch {
                apolloClient.query(FetchMeQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            }
            // Also removes that day's weight through WeightSyncManager, identified by the date's
            // toString form (ISO year-month-day).
            userState.deleteWeights(listOf(localDate.toString()))
        }

    fun observeMeFields(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        observeMe(fetchPolicy).map { me -> me?.meFields }

    fun saveUsername(username: String, isPrivate: Boolean, optimisticData: SaveUsernameMutation.Data? = null) =
        mutationLoadingState(SaveUsernameMutation(username, Optional.absent(), isPrivate), optimisticData)

    /** Saves the username and the privacy flag; a success carries the username as saved. */
    fun saveProfile(username: String, isPrivate: Boolean): Flow<Result<String>> =
        saveUsername(username, isPrivate).map { state ->
            state.map { data -> data.saveUsername.meFields.username ?: username }
        }

    /** Accepts (true) or declines (false) the follow request of [buddyId]. */
    fun setRecordFlag(buddyId: UUID, isFollowing: Boolean) = respondFollowRequest(buddyId, isFollowing)

    /**
     * The app's own live records of [recordType] after its stored anchor, in chunks, each with the
     * anchor after it; records read from Health Connect and deleted ones are left out of the chunks.
     */
    fun syncAnchoredRecords(recordType: String, chunkSize: Int) = syncRecords(recordType, chunkSize)
        .map { (anchor, records) -> anchor to records.filter { it.healthConnectId == null && it.deletedAt == null } }

    /** The signed-in user's plan, built from the cached or fetched profile. */
    fun observeCurrentPlan(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        observeMe(fetchPolicy).map { me -> me.toDomainRecord() }

    /**
     * The chat list, 10 chats a page, told apart by chat id.
     */
    fun pagedChats() = CachedPager(
        apolloClient,
        1,
        10,
        { first: Int?, after: String? ->
            FetchChatsQuery(Optional.present(first), Optional.presentIfNotNull(after))
        },
        { data: FetchChatsQuery.Data -> data.chats.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchChatsQuery.Data -> data.chats.pageInfo.takeIf { it.hasPreviousPage }?.startCursor },
        { node: FetchChatsQuery.Node -> node.id },
        { data: FetchChatsQuery.Data -> data.chats.edges.map { it.node } },
    )

    /**
     * Same first-page reactions refetch as addReaction, attached with onResult. It matches the
     * first page of pagedReactions(recordId).
     */
    fun deleteRecordReaction(reactionId: UUID, recordId: UUID) =
        mutationLoadingState(DeleteRecordReactionMutation(reactionId)).onResult {
            apolloClient.query(FetchRecordReactionsQuery(recordId, Optional.present(10), Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        }

    /**
     * forceNoCacheRead switches the policy to NetworkOnly, so no cached result is emitted first as
     * it would be with CacheAndNetwork. A null chat argument is left out of the request.
     */
    fun searchUsers(query: String, chat: Boolean? = null, forceNoCacheRead: Boolean = false) =
        fetchWithPolicy(
            SearchUsersQuery(query, Optional.presentIfNotNull(chat)),
            if (forceNoCacheRead) FetchPolicy.NetworkOnly else FetchPolicy.CacheAndNetwork
        )

    fun disconnectWithings() = mutationLoadingState(DisconnectWithingsMutation())

    fun observeRecord(recordId: UUID, fetchPolicy: FetchPolicy) =
        fetchWithPolicy(FetchBuddiesRecordQuery(recordId), fetchPolicy)

    fun checkAvailability(username: String, fetchPolicy: FetchPolicy) =
        fetchWithPolicy(IsUsernameAvailableQuery(username), fetchPolicy)

    fun sendChatMessage(chatId: UUID, content: String) =
        mutationLoadingState(SendChatMessageMutation(chatId, content)).onSuccess {
            // Refetches the chat's messages, using the chat-id-only entry that createChat prepends
            // to, rather than inserting the sent message into the cache.
            apolloClient.query(FetchChatMessagesQuery(chatId)).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        }

    /**
     * The same query as observeRecord, using the default CacheAndNetwork policy.
     */
    fun fetchRecord(recordId: UUID) = fetchWithPolicy(FetchBuddiesRecordQuery(recordId))

    /** Stores the tokens of a new session and marks the user as logged in. */
    private fun applySession(session: SessionFields) {
        // The tokens are stored before loggedInFlow turns true, so anything reacting to the login
        // change finds the new tokens already in place.
        secureStorage.accessToken = session.accessToken
        secureStorage.refreshToken = session.refreshToken
        // The expiry is the local clock's current time plus the server-given lifetime in seconds.
        // For example, accessTokenExpiresIn 3600 gives an expiry one hour from now.
        secureStorage.accessTokenExpiry = Clock.System.now() + session.accessTokenExpiresIn.seconds
        loggedInFlow.update { true }
    }

    /**
     * When the response carries no session, nothing is stored and loggedInFlow is unchanged, yet
     * the flow still reports the success state. signInAnonymous, signInWithGoogle and redeemCode
     * handle a missing session the same way.
     */
    fun verifyIdToken(idToken: String, nonce: String, isSignIn: Boolean) =
        mutationLoadingState(SignInWithAppleMutation(idToken, nonce, isSignIn)).onSuccess { data ->
            data.signInWithApple.session?.sessionFields?.let { applySession(it) }
        }

    fun observeChat(chatId: UUID, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchChatQuery(Optional.present(chatId)), fetchPolicy)

    fun signInAnonymous() =
        mutationLoadingState(SignInAnonymousMutation()).onSuccess { data ->
            data.signInAnonymous.session?.let { applySession(it.sessionFields) }
        }

    fun signInWithGoogle(idToken: String, nonce: String, isSignIn: Boolean) =
        mutationLoadingState(SignInWithGoogleMutation(idToken, nonce, isSignIn)).onSuccess { data ->
            data.signInWithGoogle.session?.sessionFields?.let { applySession(it) }
        }

    /** Drops the cache, the stored tokens and the preferences, then marks the user as logged out. */
    private suspend fun clearLoginState() = withContext(NonCancellable) {
        // Order matters: the cache, tokens and preferences are dropped before loggedInFlow turns
        // false. Observers of loggedInFlow therefore never see the logged-out state while old user
        // data is still readable. Clearing the onboarding flag swaps the screens to Welcome, which
        // cancels the caller's screen, so the clearing runs to its end regardless.
        apolloClient.apolloStore.clearAll()
        secureStorage.clear()
        preferences.clearAll()
        loggedInFlow.update { false }
    }

    fun redeemCode(code: String) =
        mutationLoadingState(SignInWithMagicLinkMutation(code)).onSuccess { data ->
            data.signInWithMagicLink.session?.sessionFields?.let { applySession(it) }
        }

    /**
     * Looks the chat up by the other user's id with the chat id left absent. observeChat does the
     * reverse.
     */
    fun observeChatWithUser(userId: UUID, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchChatQuery(Optional.absent(), Optional.present(userId)), fetchPolicy)

    fun logout(): Flow<Result<LogoutMutation.Data>> {
        // Without a stored refresh token, the flow emits one ErrorState. No request is made and
        // the local login state is not cleared.
        val refreshToken = secureStorage.refreshToken
            ?: return flowOf(Result.ErrorState("No refresh token found"))
        // clearLoginState runs only on a success state, so a failed logout leaves the tokens,
        // cache and loggedInFlow as they were. Because it runs inside onEach, the collector
        // receives the success state only after the wipe has finished.
        return mutationLoadingState(LogoutMutation(refreshToken)).onEach { state ->
            if (state.isSuccess) clearLoginState()
        }
    }

    /**
     * When userId is given, the first 10 followed users are refetched from the network. This is
     * the first page of pagedFollowing(userId), so the unfollowed user leaves that cached page.
     */
    fun unfollow(id: UUID, userId: UUID? = null) =
        mutationLoadingState(UnfollowMutation(id)).onSuccess {
            if (userId != null) {
                apolloClient.query(FetchFollowingQuery(userId, Optional.present(10), Optional.absent()))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
            }
        }

    fun markChatRead(chatId: UUID) =
        mutationLoadingState(MarkChatAsReadMutation(chatId)).onSuccess {
            // The chat-list refetch is launched in the repository scope, so it does not delay the
            // returned flow and can outlive its collector. It asks for the first 10 chats with
            // every other argument absent.
            coroutineScope.launch {
                apolloClient.query(
                    FetchChatsQuery(
                        Optional.present(10),
                        Optional.absent(),
                        Optional.absent(),
                        Optional.absent(),
                        Optional.absent(),
                    ),
                ).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            }
        }

    /**
     * Stays active while its collector runs (the open chat). On opening, and whenever a new last
     * message of the chat reaches the cache (a chat push refetches the chat), it refetches the
     * messages, which the chat's pager watches, and marks the chat read.
     */
    fun subscribeChatUpdates(chatId: UUID) =
        cachedFlow(FetchChatQuery(Optional.present(chatId)), FetchPolicy.CacheOnly)
            .mapNotNull { it.data?.chat?.chatFields }
            .map { it.lastMessage?.id }
            .distinctUntilChanged()
            .onEach {
                // Runs for the first last-message id seen and again each time that id changes: the
                // ids A, A, B trigger two refetches. mapNotNull drops responses without a chat. A
                // chat without a last message maps to null, which still counts as a value, so
                // opening such a chat triggers one refetch.
                apolloClient.query(FetchChatMessagesQuery(chatId)).fetchPolicy(FetchPolicy.NetworkOnly).execute()
                // collect() consumes the mark-read flow in full before onEach returns, so the next
                // changed id is handled only after it.
                markChatRead(chatId).collect()
            }
            // Off the collector's (main) thread, as markChatRead's own collection runs in the
            // repository scope.
            .flowOn(Dispatchers.IO)

    /**
     * Watches the first 30 messages with no cursor, the same page size that pagedChatMessages
     * uses.
     */
    fun observeChatMessages(chatId: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchChatMessagesQuery(chatId, Optional.present(30), Optional.absent()), fetchPolicy)

    /** Clears the cached unread notifications, then marks them as read on the server. */
    fun markNotificationsRead() = flow {
        try {
            // Reads the cached unread-only notifications and rewrites them as an empty list with a
            // page count of 0. Lists and counts watching that same query clear at once.
            val cached = apolloClient.apolloStore.readOperation(FetchNotificationsQuery(true)).data
            val keys = apolloClient.apolloStore.writeOperation(
                FetchNotificationsQuery(true),
                cached.copy(
                    notifications = cached.notifications.copy(
                        pageInfo = cached.notifications.pageInfo.copy(count = 0),
                        edges = emptyList(),
                    ),
                ),
            )
            // Publishing the changed keys makes watchers of this query re-emit the emptied data.
            // The cache edit is made before the mutation runs and does not depend on its outcome.
            apolloClient.apolloStore.publish(keys)
        } catch (e: CacheMissException) {
            // Nothing cached yet, so there is nothing to clear.
        }
        // The server mutation's states are passed on to this flow's collector.
        emitAll(mutationLoadingState(MarkNotificationsAsSeenMutation()))
    }

    fun uploadFile(data: ByteArray, filename: String) = flow {
        // Built inside the flow body, so each collection builds a new upload from the same bytes
        // and sends its own request.
        val upload = DefaultUpload.Builder()
            .fileName(filename)
            .contentLength(data.size.toLong())
            .content { sink -> sink.write(data) }
            .build()
        emitAll(mutationLoadingState(UploadMutation(upload)))
    }

    fun fetchChats(
        onlyUnread: Boolean? = null,
        count: Int = 10,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork,
    ): Flow<Result<FetchChatsQuery.Data>> {
        // A null onlyUnread leaves the filter out of the request rather than sending false.
        val unreadFilter = Optional.presentIfNotNull(onlyUnread)
        val first = Optional.present(count)
        return fetchWithPolicy(
            FetchChatsQuery(first, Optional.absent(), Optional.absent(), Optional.absent(), unreadFilter),
            fetchPolicy,
        )
    }

    /**
     * Suspend counterpart of mutationLoadingState for callers that need a single answer. It has
     * the same retry, storage and optimistic-data options but no CacheEditor hook, and
     * toFetchResult converts the response into an Either.
     */
    private suspend fun <D : Mutation.Data> execute(
        mutation: Mutation<D>,
        optimisticData: D? = null,
        cacheOption: Boolean? = null,
    ): Either<ApiError, D> {
        val call = apolloClient.mutation(mutation).retryOnError(true)
        // doNotStore is set only when a value is passed, so null keeps the client's default
        // storage. true keeps the response out of the normalized cache.
        if (cacheOption != null) {
            call.doNotStore(cacheOption)
        }
        if (optimisticData != null) {
            call.optimisticUpdates(optimisticData)
        }
        return call.execute().toFetchResult()
    }

    /**
     * Chains two saves: the settings first, then a weight record for today under the given id, but
     * only after the settings succeed and only when a weight is given. Every state is mapped to a
     * Result holding the settings data paired with (weight, id). Before that success, or when
     * weight is null, the settings states pass through flowOf. After it, the record save's states
     * are forwarded, so a record failure ends as an error even though the settings were saved.
     */
    fun saveSettingsWithWeight(id: UUID, weight: Weight?, settings: SettingsInput) =
        saveSettings(settings)
            .flatMapLatest { settingsState ->
                // The first weight is saved as a record once the settings are saved.
                if (settingsState !is Result.SuccessState || weight == null) flowOf(settingsState.map { data -> data to (weight to id) })
                else addWeightRecord(id, LocalDate.today(), weight, null, emptyList()).map { record -> record.map { settingsState.data to (weight to id) } }
            }
            .onSuccess {
                // The profile and the full record list are each refetched from the network in
                // their own repository-scope coroutine, so neither holds up the returned flow.
                // first() takes the first watched response and stops watching. Under NetworkOnly,
                // a failed fetch throws inside that coroutine.
                coroutineScope.launch {
                    cachedFlow(FetchMeQuery(), FetchPolicy.NetworkOnly).first()
                }
                coroutineScope.launch {
                    apolloClient.query(FetchRecordsQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
                }
            }

    /**
     * Pages one user's records 10 at a time, starting at page 2 rather than 1. Unlike the follower
     * pagers, after is sent as present even when it is null, so the first request carries an
     * explicit null cursor.
     */
    fun pagedRecordsForUser(userId: UUID) = CachedPager(
        apolloClient,
        2,
        10,
        { first: Int?, after: String? ->
            FetchBuddiesRecordsQuery(
                Optional.present(userId),
                Optional.absent(),
                Optional.present(first),
                Optional.present(after),
            )
        },
        { data: FetchBuddiesRecordsQuery.Data -> data.buddiesRecords.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchBuddiesRecordsQuery.Data ->
            data.buddiesRecords.pageInfo.takeIf { it.hasPreviousPage }?.startCursor
        },
        { node: FetchBuddiesRecordsQuery.Node -> node.id },
        { data: FetchBuddiesRecordsQuery.Data -> data.buddiesRecords.edges.map { it.node } },
    )

    fun fetchFaq(id: UUID) = fetchWithPolicy(FetchFAQQuery(id))

    /**
     * Runs a mutation as a flow of request states. [optimisticUpdate] edits the cache before the
     * server answers.
     */
    fun <D : Mutation.Data> mutationLoadingState(
        mutation: Mutation<D>,
        optimisticData: D? = null,
        cacheOption: Boolean? = null,
        optimisticUpdate: (CacheEditor.() -> Unit)? = null,
    ): Flow<Result<D>> {
        val call = apolloClient.mutation(mutation).retryOnError(true)
        if (cacheOption != null) {
            call.doNotStore(cacheOption)
        }
        if (optimisticData != null) {
            call.optimisticUpdates(optimisticData)
        }
        // optimisticData stands in for the mutation's own response, while optimisticUpdate edits
        // any cached entries through CacheEditor, as removeRecord does. Both can be set together.
        if (optimisticUpdate != null) {
            call.optimisticCacheUpdate(optimisticUpdate)
        }
        // The configured call becomes a flow of Result states through the cachedFlow extension for
        // calls, which is given the repository scope. This is distinct from this class's private
        // cachedFlow for queries.
        return call.cachedFlow(coroutineScope)
    }

    fun fetchFaqs() = fetchWithPolicy(FetchFAQsQuery())

    /**
     * Emits null when a response has no data, for example on a cache miss under CacheOnly.
     */
    fun observeMembershipGiftEnabled(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        cachedFlow(FetchIsMembershipGiftEnabledQuery(), fetchPolicy)
            .map { response -> response.data?.isMembershipGiftEnabled }

    /**
     * Pages all notifications (first argument false), 20 per page, keyed by notification id, with
     * the notification fragments as the items. pagerFlow builds a new one each time loggedInFlow
     * turns true.
     */
    fun pagedNotifications() = CachedPager(
        apolloClient,
        1,
        20,
        { first: Int?, after: String? ->
            FetchNotificationsQuery(false, Optional.present(first), Optional.present(after))
        },
        { data: FetchNotificationsQuery.Data -> data.notifications.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchNotificationsQuery.Data ->
            data.notifications.pageInfo.takeIf { it.hasPreviousPage }?.startCursor
        },
        { fields: NotificationFields -> fields.id },
        { data: FetchNotificationsQuery.Data -> data.notifications.edges.map { it.node.notificationFields } },
    )

    fun observeLesson(id: UUID) = fetchWithPolicy(FetchLessonQuery(id))

    fun fetchLessons() = fetchWithPolicy(FetchLessonsQuery())

    /** Marks the lessons as visited and stores the returned profile in the cached "Me" data. */
    fun visitLessons() =
        mutationLoadingState(VisitLessonsMutation()).onSuccess { data ->
            val meQuery = FetchMeQuery()
            // Only meFields is replaced with the returned fields. Chart data, last-week records
            // and the other parts of the cached Me stay as they were, and a null cached me stays
            // null.
            val meData = apolloClient.apolloStore.readOperation(meQuery).data
            val keys = apolloClient.apolloStore.writeOperation(
                meQuery,
                meData.copy(me = meData.me?.copy(meFields = data.visitLessons.meFields)),
            )
            apolloClient.apolloStore.publish(keys)
        }

    fun fetchLibrary() = fetchWithPolicy(FetchLibraryQuery())

    /**
     * Emits null when a response has no data or no current user.
     */
    fun observeMe(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        cachedFlow(FetchMeQuery(), fetchPolicy).map { response -> response.data?.me }

    /**
     * Returns exactly the flow of observeMe. getProfileSettings, meFlow and updateSettings are
     * likewise direct aliases of fetchMe and saveSettings.
     */
    fun observeSettingsFlow(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) = observeMe(fetchPolicy)

    fun getLoggedInFlow(): StateFlow<Boolean> = loggedInFlow

    fun getProfileSettings(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) = fetchMe(fetchPolicy)

    fun meFlow() = fetchMe()

    fun updateSettings(settings: SettingsInput, optimisticData: SaveSettingsMutation.Data? = null) =
        saveSettings(settings, optimisticData)

    fun fetchMe(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchMeQuery(), fetchPolicy)

    /**
     * For each saved record, makes one NetworkOnly fetch of that record's day, one after another
     * on the IO dispatcher. first() stops after the first response, so no watch stays open. Two
     * saved records on the same day fetch that day twice.
     */
    private suspend fun handleSavedRecords(data: SaveRecordsMutation.Data, updateJourneyStart: Boolean?) {
        withContext(Dispatchers.IO) {
            for (record in data.saveRecords) {
                watchRecord(record.recordFields.localDate, FetchPolicy.NetworkOnly).first()
            }
        }
    }

    /**
     * Watches a query: it emits according to the fetch policy and again whenever the watched cache
     * data changes. Only under NetworkOnly is a response's exception thrown, which ends the flow
     * with that error. Under other policies, responses carrying an exception are passed on for the
     * collector to inspect. distinctUntilChanged drops a response equal to the one just emitted.
     */
    private fun <D : Query.Data> cachedFlow(query: Query<D>, fetchPolicy: FetchPolicy) =
        apolloClient.query(query)
            .fetchPolicy(fetchPolicy)
            .retryOnError(true)
            .watch()
            .onEach { response ->
                if (response.exception != null && fetchPolicy == FetchPolicy.NetworkOnly) throw response.exception!!
            }
            .distinctUntilChanged()

    /**
     * Refetches the first 10 reactions with no cursor, which is the first page of
     * pagedReactions(recordId).
     */
    fun addReaction(recordId: UUID, reaction: String) =
        mutationLoadingState(AddRecordReactionMutation(recordId, reaction)).onResult {
            apolloClient.query(FetchRecordReactionsQuery(recordId, Optional.present(10), Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        }

    /**
     * count is sent as the first argument with no cursor, so this watches a single list rather
     * than a paged one like pagedNotifications.
     */
    fun observeNotifications(
        unreadOnly: Boolean,
        count: Int = 20,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork,
    ) = cachedFlow(FetchNotificationsQuery(unreadOnly, Optional.present(count)), fetchPolicy)

    /**
     * The fetch policy is set on the call and also handed to fetchFlow, which turns the call into
     * a flow of Result states. The default is CacheAndNetwork.
     */
    fun <D : Query.Data> fetchWithPolicy(query: Query<D>, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        apolloClient.query(query).fetchPolicy(fetchPolicy).retryOnError(true).fetchFlow(fetchPolicy)

    /**
     * Pages buddy records with the second query argument true and the given order, starting at the
     * caller's page and page size. It passes seven arguments where pagedFeed passes four, and it
     * keys records by node id.
     */
    fun pagedOrderedRecords(startPage: Int, pageSize: Int, order: DiscoverOrdering) = CachedPager(
        apolloClient,
        startPage,
        pageSize,
        { first: Int?, after: String? ->
            FetchBuddiesRecordsQuery(
                Optional.absent(),
                Optional.present(true),
                Optional.present(first),
                Optional.present(after),
                Optional.absent(),
                Optional.absent(),
                Optional.present(order),
            )
        },
        { data: FetchBuddiesRecordsQuery.Data -> data.buddiesRecords.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchBuddiesRecordsQuery.Data ->
            data.buddiesRecords.pageInfo.takeIf { it.hasPreviousPage }?.startCursor
        },
        { node: FetchBuddiesRecordsQuery.Node -> node.id },
        { data: FetchBuddiesRecordsQuery.Data -> data.buddiesRecords.edges.map { it.node } },
    )

    fun fetchNotifications(unreadOnly: Boolean, count: Int) =
        fetchWithPolicy(FetchNotificationsQuery(unreadOnly, Optional.present(count)))

    fun readLesson(id: UUID, completed: Boolean) =
        mutationLoadingState(ReadLessonMutation(id, completed))

    /**
     * The day is sent as an ISO year-month-day string. removeRecord writes this same query for the
     * deleted day, and handleSavedRecords refetches it for saved days, so watchers here see both
     * changes.
     */
    fun loadByDate(date: LocalDate, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchRecordQuery(date.format(LocalDate.Formats.ISO)), fetchPolicy)

    /**
     * Pages the comments on a record, 10 per page, keyed by comment id. The items are the
     * RecordCommentFields fragments rather than the edge nodes.
     */
    fun pagedComments(recordId: UUID) = CachedPager(
        apolloClient,
        1,
        10,
        { first: Int?, after: String? ->
            FetchRecordCommentsQuery(recordId, Optional.present(first), Optional.presentIfNotNull(after))
        },
        { data: FetchRecordCommentsQuery.Data ->
            data.recordComments.pageInfo.takeIf { it.hasNextPage }?.endCursor
        },
        { data: FetchRecordCommentsQuery.Data ->
            data.recordComments.pageInfo.takeIf { it.hasPreviousPage }?.startCursor
        },
        { fields: RecordCommentFields -> fields.id },
        { data: FetchRecordCommentsQuery.Data -> data.recordComments.edges.map { it.node.recordCommentFields } },
    )

    fun observeRecordComments(recordId: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchRecordCommentsQuery(recordId, Optional.present(10), Optional.absent()), fetchPolicy)

    /**
     * A private watch of one day's record; handleSavedRecords uses it with NetworkOnly.
     */
    private fun watchRecord(date: LocalDate, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchRecordQuery(date.format(LocalDate.Formats.ISO)), fetchPolicy)

    /**
     * Pages the buddies feed from the caller's start page and page size, with the second query
     * argument false. Like pagedRecordsForUser, it sends after as present even when the cursor is
     * null.
     */
    fun pagedFeed(startPage: Int, pageSize: Int) = CachedPager(
        apolloClient,
        startPage,
        pageSize,
        { first: Int?, after: String? ->
            FetchBuddiesRecordsQuery(
                Optional.absent(),
                Optional.present(false),
                Optional.present(first),
                Optional.present(after),
            )
        },
        { data: FetchBuddiesRecordsQuery.Data -> data.buddiesRecords.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchBuddiesRecordsQuery.Data ->
            data.buddiesRecords.pageInfo.takeIf { it.hasPreviousPage }?.startCursor
        },
        { node: FetchBuddiesRecordsQuery.Node -> node.id },
        { data: FetchBuddiesRecordsQuery.Data -> data.buddiesRecords.edges.map { it.node } },
    )

    fun observeRecordReactions(recordId: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchRecordReactionsQuery(recordId, Optional.present(10), Optional.absent()), fetchPolicy)

    /**
     * Downloads all records after the anchor stored under [anchorKey], page by page from the
     * network, and emits each non-empty page with its end cursor.
     */
    fun syncRecords(anchorKey: String, pageSize: Int) = flow {
        // The stored anchor is read once, when collection starts, and whatever it holds, null
        // included, is sent as the first page's after cursor. This flow does not write the anchor
        // back; each emitted pair carries the cursor to store.
        val anchor = settings.getString(anchorKey).first()
        // NetworkOnly together with doNotStore keeps these sync pages out of the normalized cache,
        // so syncing leaves the cached record list untouched.
        var response = apolloClient.query(
            FetchRecordsQuery(
                Optional.present(pageSize),
                Optional.present(anchor),
                Optional.absent(),
                Optional.absent(),
                Optional.absent(),
                Optional.present(true),
            ),
        ).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true).execute()
        // With pageSize 100 and 250 records after the anchor, pages of 100, 100 and 50 are
        // emitted, each with its end cursor. The loop stops when the third page reports no next
        // page. A response without data yields an empty page, which is not emitted, and also stops
        // the loop because hasNextPage is not true.
        while (true) {
            val records = response.data?.records
            // Records are summarized in WeightUnit.storageUnit, the unit that addWeightRecord
            // sends weights in.
            val items = records?.edges?.map { it.node.recordFields.toSummary(WeightUnit.storageUnit) }
                ?: emptyList()
            val endCursor = records?.pageInfo?.endCursor
            // Emptiness is checked before syncAnchoredRecords filters out Health Connect and
            // deleted records. A chunk from that method can therefore arrive empty while still
            // carrying a newer anchor.
            if (items.isNotEmpty()) {
                emit(endCursor to items)
            }
            if (records?.pageInfo?.hasNextPage != true) {
                break
            }
            // The next page starts after the end cursor just emitted, so a collector that stores
            // each emitted cursor resumes after the last page it received.
            response = apolloClient.query(
                FetchRecordsQuery(
                    Optional.present(pageSize),
                    Optional.present(endCursor),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.present(true),
                ),
            ).fetchPolicy(FetchPolicy.NetworkOnly).doNotStore(true).execute()
        }
    }

    fun observeUser(id: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchUserQuery(Optional.present(id)), fetchPolicy)

    /**
     * Pages the reactions on a record, 10 per page, keyed by reaction id, with the reaction
     * fragments as the items. addReaction and deleteRecordReaction refetch its first page.
     */
    fun pagedReactions(recordId: UUID) = CachedPager(
        apolloClient,
        1,
        10,
        { first: Int?, after: String? ->
            FetchRecordReactionsQuery(recordId, Optional.present(first), Optional.presentIfNotNull(after))
        },
        { data: FetchRecordReactionsQuery.Data ->
            data.recordReactions.pageInfo.takeIf { it.hasNextPage }?.endCursor
        },
        { data: FetchRecordReactionsQuery.Data ->
            data.recordReactions.pageInfo.takeIf { it.hasPreviousPage }?.startCursor
        },
        { fields: RecordReactionFields -> fields.id },
        { data: FetchRecordReactionsQuery.Data -> data.recordReactions.edges.map { it.node.recordReactionFields } },
    )

    /**
     * Watches the buddies-records query for one user with first 10 and the second argument absent.
     */
    fun observeUserFields(userId: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(
            FetchBuddiesRecordsQuery(Optional.present(userId), Optional.absent(), Optional.present(10)),
            fetchPolicy,
        )

    /**
     * Looks a user up by id, by username or by both. A null argument is left out of the request.
     */
    fun fetchUser(id: UUID? = null, username: String? = null) =
        fetchWithPolicy(FetchUserQuery(Optional.presentIfNotNull(id), Optional.presentIfNotNull(username)))

    /**
     * Pages one chat's messages, 30 per page, keyed by message id. A null after cursor is left
     * absent.
     */
    fun pagedChatMessages(chatId: UUID) = CachedPager(
        apolloClient,
        1,
        30,
        { first: Int?, after: String? ->
            FetchChatMessagesQuery(chatId, Optional.present(first), Optional.presentIfNotNull(after))
        },
        { data: FetchChatMessagesQuery.Data -> data.chatMessages.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchChatMessagesQuery.Data ->
            data.chatMessages.pageInfo.takeIf { it.hasPreviousPage }?.startCursor
        },
        { node: FetchChatMessagesQuery.Node -> node.id },
        { data: FetchChatMessagesQuery.Data -> data.chatMessages.edges.map { it.node } },
    )

    fun follow(id: UUID) =
        mutationLoadingState(FollowMutation(id)).onSuccess {
            // After a follow, the profile is refetched in the background. Unlike unfollow, no
            // following list is refetched.
            coroutineScope.launch {
                apolloClient.query(FetchMeQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            }
        }

    /**
     * Pages the followers of userId, 10 per page from page 1, keyed by user id. removeFollower
     * refetches this same first page.
     */
    fun pagedFollowers(userId: UUID) = CachedPager(
        apolloClient,
        1,
        10,
        { first: Int?, after: String? ->
            FetchFollowersQuery(userId, Optional.present(first), Optional.presentIfNotNull(after))
        },
        { data: FetchFollowersQuery.Data -> data.followers.pageInfo.takeIf { it.hasNextPage }?.endCursor },
        { data: FetchFollowersQuery.Data -> data.followers.pageInfo.takeIf { it.hasPreviousPage }?.startCursor },
        { node: FetchFollowersQuery.Node -> node.id },
        { data: FetchFollowersQuery.Data -> data.followers.edges.map { it.node } },
    )


    private object RecordMapper : (Int?, String?) -> Query<FetchRecordsQuery.Data> {
        override fun invoke(
            count: Int?, nextCursor: String?
        ): Query<FetchRecordsQuery.Data> {
            return FetchRecordsQuery(first = Optional.presentIfNotNull(count), after = Optional.presentIfNotNull(nextCursor))
        }
    }

    private object CursorExtractor : (FetchRecordsQuery.Data) -> String? {
        override fun invoke(data: FetchRecordsQuery.Data): String? {
            return if (data.records.pageInfo.hasNextPage) {
                data.records.pageInfo.endCursor
            } else {
                null
            }
        }
    }

    private object NextCursorExtractor : (FetchRecordsQuery.Data) -> String? {
        override fun invoke(data: FetchRecordsQuery.Data): String? {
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
        ) = item.recordFields.localDate.compareTo(LocalDate.today().plusDays(-expiryInDays))
    }

    // Emits the number of days from the received date up to and including today
    @Suppress("unused")
    private class FirstPageCollector(
        private val collector: FlowCollector<Int>,
    ) : FlowCollector<LocalDate> {
        override suspend fun emit(value: LocalDate) {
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
            val timestamps = listOfNotNull(
                value?.meFields?.startAt?.toLocalDateTimeDefault()?.date,
                value?.meFields?.historicalEntryDate,
                value?.phases?.minOfOrNull { it.phaseFields.createdAt.toLocalDateTimeDefault().date }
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
            repository.loadByDate(date, FetchPolicy.NetworkOnly).collect()
        }
    }

    // Removes the follower from the cached followers of the current user
    @Suppress("unused", "CanBeParameter")
    private class FollowersCacheUpdater(
        private val userId: UUID?, private val repository: DataRepository,
    ) {
        suspend fun runSuspend(data: RemoveFollowerMutation.Data) {
            userId ?: return

            val me = repository.apolloClient.apolloStore.readOperation(FetchMeQuery()).data.me ?: return
            val query = FetchFollowersQuery(userId = me.id)

            try {
                val oldData = repository.apolloClient.apolloStore.readOperation(query).data

                val keys = repository.apolloClient.apolloStore.writeOperation(
                    query,
                    oldData.copy(followers = oldData.followers.copy(edges = oldData.followers.edges.filter {
                        it.node.id != userId
                    }))
                )
                repository.apolloClient.apolloStore.publish(keys)
            } catch (exception: Exception) {
                Logger.e("Cannot update FetchFollowersQuery(userId = ${me.id}) cache", exception)
            }
        }
    }

    @Suppress("unused", "CanBeParameter")
    private class RecordCommentCacheUpdater(
        private val recordId: UUID, private val repository: DataRepository,
    ) {
        suspend fun runSuspend(data: SaveRecordCommentMutation.Data) {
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

                repository.observeRecordComments(recordId, FetchPolicy.NetworkOnly).collect()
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

            val newMessage = FetchChatMessagesQuery.Edge(
                "ChatMessagesEdge",
                FetchChatMessagesQuery.Node(
                    "ChatMessage",
                    savedMessage.sendChatMessage.id,
                    savedMessage.sendChatMessage.createdAt,
                    savedMessage.sendChatMessage.updatedAt,
                    savedMessage.sendChatMessage.deletedAt,
                    FetchChatMessagesQuery.User(
                        "User", savedMessage.sendChatMessage.user.id, savedMessage.sendChatMessage.user.userFields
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

            val keys = repository.apolloClient.apolloStore.writeOperation(query, newData)
            repository.apolloClient.apolloStore.publish(keys)
        }
    }

    @Suppress("unused", "CanBeParameter")
    private class SyncAnchoredFlow(private val repository: DataRepository) {
        suspend fun runSuspend(
            savedCollector: FlowCollector<Any?>, savedValue: Any?
        ) {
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


    private suspend fun storeRecords(data: SaveRecordsMutation.Data) {
        val savedIds = data.saveRecords.map(SaveRecordsMutation.SaveRecord::id).toSet()

        val cacheKeys = data.saveRecords.flatMapTo(mutableSetOf<String>()) { newRecord ->
            val fetchRecordQuery = FetchRecordQuery(
                date = newRecord.recordFields.localDate.format(LocalDate.Formats.ISO)
            )
            val response = FetchRecordQuery.Data(
                FetchRecordQuery.Record(
                    __typename = "Record",
                    id = newRecord.id,
                    recordFields = newRecord.recordFields,
                    buddiesRecordFields = newRecord.buddiesRecordFields
                )
            )
            apolloClient.apolloStore.writeOperation(fetchRecordQuery, response)
        }

        try {
            val query = FetchRecordsQuery()

            val satisfyingRecords = apolloClient.apolloStore.readOperation(query).dataAssertNoErrors
            cacheKeys += apolloClient.apolloStore.writeOperation(
                query,
                satisfyingRecords.copy(
                    records = satisfyingRecords.records.copy(
                        edges = satisfyingRecords.records.edges
                            .filterNot { record -> record.node.recordFields.id in savedIds }
                            .plus(
                                data.saveRecords.map { newRecord ->
                                    FetchRecordsQuery.Edge(
                                        __typename = "RecordEdge",
                                        node = FetchRecordsQuery.Node(
                                            __typename = "Record",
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
            coroutineScope.launch {
                markUnsavedJob()
            }
        }

        apolloClient.apolloStore.publish(cacheKeys)
    }

    /** Fetches the record list from the network, so it is cached for the next saved records. */
    private suspend fun markUnsavedJob() {
        apolloClient.query(FetchRecordsQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
    }

    private suspend fun cacheResponse(response: ApolloResponse<*>, fetchPolicy: FetchPolicy) {
        response.logErrors(asWarning = fetchPolicy == FetchPolicy.CacheOnly)
    }
}

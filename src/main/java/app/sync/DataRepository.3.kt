package app.sync

import Y4.d
import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.DiscoverOrdering
import api.graphql.RecordCommentInput
import api.graphql.RecordInput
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
import app.apollo.FetchRecordCommentsQuery
import app.graphql.FetchRecordQuery
import app.graphql.FetchRecordReactionsQuery
import app.graphql.FetchRecordsQuery
import app.graphql.FetchUserQuery
import app.graphql.FollowMutation
import app.graphql.IsUsernameAvailableQuery
import app.graphql.LogoutMutation
import app.graphql.MarkChatAsReadMutation
import app.apollo.MarkNotificationsAsReadMutation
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
import app.apollo.UploadPhotoMutation
import app.graphql.VisitLessonsMutation
import app.cache.CacheEditor
import app.cache.optimisticCacheUpdate
import app.core.ApiError
import app.core.RequestState
import app.core.Result
import app.core.SettingsProvider
import app.core.Weight
import app.core.WeightUnit
import app.core.failure
import app.core.onResult
import app.core.onSuccess
import app.core.storageUnit
import app.graphql.fragment.MeFieldsImpl
import app.graphql.fragment.NotificationFields
import app.graphql.fragment.RecordCommentFields
import app.graphql.fragment.RecordReactionFields
import app.graphql.fragment.SessionFields
import app.mapping.toInput
import app.mapping.toLocalDate
import app.mapping.toRecord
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
import com.apollographql.cache.normalized.fetchPolicy
import com.apollographql.cache.normalized.optimisticUpdates
import com.apollographql.cache.normalized.watch
import health.WeightSyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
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
import paging.PageSnapshot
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
    private val userState: WeightSyncManager by inject()

    /**
     * At startup the user counts as logged in exactly when a refresh token is stored.
     */
    val loggedIn = MutableStateFlow(secureStorage.refreshToken != null)

    /**
     * A new notifications pager is built each time loggedIn turns true, and flatMapLatest cancels
     * the previous one. While logged out nothing is emitted. The initial value is an empty page 1
     * whose load-more does nothing.
     */
    val snapshotFlow: StateFlow<PageSnapshot> = loggedIn
        .flatMapLatest { isLoggedIn -> if (isLoggedIn) pagedPage().snapshot else emptyFlow() }
        .stateIn(
            coroutineScope,
            SharingStarted.WhileSubscribed(),
            PageSnapshot(emptyList(), 1, onLoadMore = { _, _, _ -> }),
        )

    val pagingFlow: StateFlow<CachedPager.PagingState> = loggedIn
        .flatMapLatest { isLoggedIn -> if (isLoggedIn) pagedPage().state else emptyFlow() }
        .stateIn(coroutineScope, SharingStarted.WhileSubscribed(), CachedPager.PagingState.initial())

    /** Refreshes the session; a rejected refresh token clears the login state. */
    fun launchTokenRefresh() = coroutineScope.async {
        // Without a stored refresh token this fails at once, with no network call.
        val refreshToken = secureStorage.refreshToken
            ?: return@async failure(ApiError.ClientError(message = "No refresh token"))
        val result = execute(RefreshTokenMutation(refreshToken))
        if (result.isSuccess) {
            // The new tokens are stored, and loggedIn is set, before the result reaches the
            // caller.
            applySession((result as Result.Success).value.refreshToken.sessionFields)
        }
        if (result.isFailure) {
            val error = (result as Result.Failure).error
            analytics.track(AnalyticsEvent.Error(error.message))
            // Only this exact server message clears the login. Any other failure, such as a
            // network error, keeps the stored tokens so a later refresh can try again.
            if (error is ApiError.ServerError && error.message == "Invalid refresh token") {
                clearLoginState()
            }
        }
        result
    }

    suspend fun registerPushToken(token: String) =
        execute(RegisterPushTokenMutation(token))

    fun removeFollower(id: UUID, userId: UUID? = null) =
        mutationLoadingState(RemoveFollowerMutation(id)).onSuccess {
            // The followers list is refetched only when the caller passes the user whose list is
            // shown.
            if (userId != null) {
                apolloClient.query(FetchFollowersQuery(userId, Optional.present(10), Optional.absent()))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
            }
        }

    fun signInWithIdToken(idToken: String, nonce: String) =
        mutationLoadingState(ConnectWithAppleMutation(idToken, nonce))

    fun signUpWithIdToken(idToken: String, nonce: String) =
        mutationLoadingState(ConnectWithGoogleMutation(idToken, nonce))

    /**
     * Each pager starts at page 1 with 10 items. A next or previous cursor is returned only when
     * the server reports that page exists, and null ends paging in that direction.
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

    fun respondFollowRequest(id: UUID, accept: Boolean) =
        mutationLoadingState(RespondFollowRequestMutation(id, accept))

    fun recordUsage(usage: String) =
        mutationLoadingState(CreateAuthCodeMutation(usage))

    /** Uploads the avatar and writes the returned profile into the cached "Me" entry. */
    fun uploadAvatar(avatar: ByteArray): Flow<RequestState<SaveAvatarMutation.Data>> {
        // The content length is set from the byte array, so the whole avatar is sent as one part.
        val upload = DefaultUpload.Builder()
            .fileName("avatar.jpg")
            .contentLength(avatar.size.toLong())
            .content { sink -> sink.write(avatar) }
            .build()
        // cacheOption is passed on to the call only when it is non-null; here it is true.
        return mutationLoadingState(SaveAvatarMutation(upload), cacheOption = true).onSuccess { data ->
            val keys = apolloClient.apolloStore.writeFragment(
                MeFieldsImpl(),
                CacheKey("Me", data.saveAvatar.id.toString()),
                data.saveAvatar.meFields,
            )
            // Watchers of the "Me" entry see the new avatar only after the changed keys are
            // published.
            apolloClient.apolloStore.publish(keys)
        }
    }

    /** Creates a chat and prepends its first message to the cached conversation. */
    fun createChat(users: List<UUID>, content: String) =
        mutationLoadingState(CreateChatMutation(users, content)).onSuccess { data ->
            val message = data.createChat
            val messagesQuery = FetchChatMessagesQuery(message.chat.id)
            val edge = FetchChatMessagesQuery.Edge(
                "ChatMessagesEdge",
                FetchChatMessagesQuery.Node(
                    "ChatMessage",
                    message.id,
                    message.content,
                    message.createdAt,
                    message.readAt,
                    FetchChatMessagesQuery.Sender("User", message.sender.id, message.sender.username),
                    message.type,
                ),
            )
            // If the conversation is cached, the new message is put in front of the existing
            // edges. On a cache miss, a one-message connection is created with no next or previous
            // page and empty cursors.
            val messagesData = try {
                val cached = apolloClient.apolloStore.readOperation(messagesQuery).data
                cached.copy(
                    chatMessages = cached.chatMessages.copy(edges = listOf(edge) + cached.chatMessages.edges),
                )
            } catch (e: CacheMissException) {
                // A fresh cache entry gets empty start and end cursors, because nothing about its
                // pages is known yet.
                FetchChatMessagesQuery.Data(
                    FetchChatMessagesQuery.ChatMessages(
                        "ChatMessagesConnection",
                        FetchChatMessagesQuery.PageInfo("PageInfo", false, false, "", ""),
                        listOf(edge),
                    ),
                )
            }
            val keys = apolloClient.apolloStore.writeOperation(messagesQuery, messagesData).toMutableSet()
            // The chat itself is also written, so a FetchChatQuery by this id finds it without a
            // network call.
            keys += apolloClient.apolloStore.writeOperation(
                FetchChatQuery(Optional.present(message.chat.id)),
                FetchChatQuery.Data(FetchChatQuery.Chat("Chat", message.chat.id, message.chat.name)),
            )
            // Both writes are published together, so watchers of the messages and the chat are
            // told about all changed keys at once.
            apolloClient.apolloStore.publish(keys)
        }

    fun addWeightRecord(
        id: UUID,
        date: LocalDate,
        weight: Weight,
        notes: String?,
        photos: List<String>,
        selected: Boolean? = null,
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
            Optional.presentIfNotNull(selected),
            true,
        ),
    ).onSuccess { data -> handleSavedRecords(data, selected) }

    fun savePlan(plan: Plan): Flow<RequestState<SavePlanMutation.Data>> {
        val phases = plan.phases.map { it.toInput() }
        val startDate = plan.startDate.format(LocalDate.Formats.ISO)
        // The plan's target weight is sent in kilograms and its start date as an ISO
        // year-month-day string.
        val targetWeight = plan.targetWeight.valueIn(WeightUnit.kilograms)
        return mutationLoadingState(SavePlanMutation(phases, startDate, targetWeight)).onSuccess {
            coroutineScope.launch {
                // Me is fetched again in the repository scope, so the refetch is not tied to the
                // caller's collection.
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
            // The refetch uses the same variables as observeRecordComments (10 items, no cursor),
            // so it refreshes the entry those observers watch.
            apolloClient.query(FetchRecordCommentsQuery(recordId, Optional.present(10), Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        }

    fun deleteAccount() =
        mutationLoadingState(DeleteAccountMutation()).onSuccess { clearLoginState() }

    fun recordData(records: List<RecordInput>) =
        mutationLoadingState(SaveRecordsMutation(records, Optional.absent(), false))

    fun deleteAvatar() = mutationLoadingState(DeleteAvatarMutation())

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
            // This optimistic edit runs before the server answers. The record is dropped from the
            // records list by id.
            val recordsQuery = FetchRecordsQuery()
            val recordsData = readOperation(recordsQuery).data
            val records = recordsData.records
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
            writeOperation(
                meQuery,
                meData.copy(
                    me = meData.me?.copy(
                        meFields = meData.me!!.meFields.copy(
                            recordCount = meData.me!!.meFields.recordCount?.let { it - 1 },
                            latestRecord = meData.me!!.meFields.latestRecord?.takeIf { it.id != recordId },
                        ),
                        chartData = meData.me!!.chartData.map { item ->
                            if (item.chartDataFields.toLocalDate() == localDate) {
                                // The chart keeps its point for this day, but the point no longer
                                // refers to a record.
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
            // The per-date record query for this day is written as empty, so loadByDate for the
            // same date shows no record.
            val keys = apolloClient.apolloStore.writeOperation(
                FetchRecordQuery(localDate.format(LocalDate.Formats.ISO)),
                FetchRecordQuery.Data(null),
            )
            apolloClient.apolloStore.publish(keys)
            coroutineScope.launch {
                // Me is fetched again from the network, so the server's counters replace the
                // optimistic ones.
                apolloClient.query(FetchMeQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            }
            // LocalDate.toString() gives the ISO year-month-day form.
            userState.syncDates(listOf(localDate.toString()))
        }

    fun observeMeFields(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        observeMe(fetchPolicy).map { me -> me?.meFields }

    fun saveUsername(username: String, force: Boolean, optimisticData: SaveUsernameMutation.Data? = null) =
        mutationLoadingState(SaveUsernameMutation(username, Optional.absent(), force), optimisticData)

    fun deleteRecordReaction(reactionId: UUID, recordId: UUID) =
        mutationLoadingState(DeleteRecordReactionMutation(reactionId)).onResult {
            apolloClient.query(FetchRecordReactionsQuery(recordId, Optional.present(10), Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        }

    /**
     * A null flag is left out of the search request.
     */
    fun sendTextInput(textInput: String, moreButNotFollowing: Boolean? = null) =
        fetchWithPolicy(SearchUsersQuery(textInput, Optional.presentIfNotNull(moreButNotFollowing)))

    fun disconnectWithings() = mutationLoadingState(DisconnectWithingsMutation())

    fun observeRecord(recordId: UUID, fetchPolicy: FetchPolicy) =
        fetchWithPolicy(FetchBuddiesRecordQuery(recordId), fetchPolicy)

    fun checkAvailability(username: String, fetchPolicy: FetchPolicy) =
        fetchWithPolicy(IsUsernameAvailableQuery(username), fetchPolicy)

    fun sendChatMessage(chatId: UUID, content: String) =
        mutationLoadingState(SendChatMessageMutation(chatId, content)).onSuccess {
            apolloClient.query(FetchChatMessagesQuery(chatId)).fetchPolicy(FetchPolicy.NetworkOnly).execute()
        }

    fun fetchRecord(recordId: UUID) = fetchWithPolicy(FetchBuddiesRecordQuery(recordId))

    /** Stores the tokens of a new session and marks the user as logged in. */
    private fun applySession(session: SessionFields) {
        secureStorage.accessToken = session.accessToken
        secureStorage.refreshToken = session.refreshToken
        // Expiry is taken from the local clock at the moment the session arrives. With expiresIn =
        // 3600 it becomes now + 1 hour.
        secureStorage.accessTokenExpiry = Clock.System.now() + session.expiresIn.seconds
        // Setting this to true starts a fresh pager in snapshotFlow and pagingFlow.
        loggedIn.update { true }
    }

    fun verifyIdToken(idToken: String, nonce: String, darkMode: Boolean) =
        mutationLoadingState(SignInWithAppleMutation(idToken, nonce, darkMode)).onSuccess { data ->
            data.signInWithApple.session?.sessionFields?.let { applySession(it) }
        }

    fun observeChat(chatId: UUID, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchChatQuery(Optional.present(chatId)), fetchPolicy)

    fun signInAnonymous() =
        mutationLoadingState(SignInAnonymousMutation()).onSuccess { data ->
            data.signInAnonymous.session?.let { applySession(it.sessionFields) }
        }

    fun signInWithGoogle(idToken: String, nonce: String, darkMode: Boolean) =
        mutationLoadingState(SignInWithGoogleMutation(idToken, nonce, darkMode)).onSuccess { data ->
            data.signInWithGoogle.session?.sessionFields?.let { applySession(it) }
        }

    /** Drops the cache, the stored tokens and the preferences, then marks the user as logged out. */
    private suspend fun clearLoginState() {
        // Order matters: the cache, tokens and preferences are dropped before loggedIn turns
        // false. Observers of loggedIn therefore never see the logged-out state while old user
        // data is still readable.
        apolloClient.apolloStore.clearAll()
        secureStorage.clear()
        preferences.clear()
        loggedIn.update { false }
    }

    fun redeemCode(code: String) =
        mutationLoadingState(SignInWithMagicLinkMutation(code)).onSuccess { data ->
            data.signInWithMagicLink.session?.sessionFields?.let { applySession(it) }
        }

    fun observeChatWithUser(userId: UUID, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchChatQuery(Optional.absent(), Optional.present(userId)), fetchPolicy)

    fun logout(): Flow<RequestState<LogoutMutation.Data>> {
        // Without a stored refresh token, no request is sent and a single error state is returned.
        val refreshToken = secureStorage.refreshToken
            ?: return flowOf(RequestState.Error("No refresh token found"))
        // The login state is cleared only on success, and only while this flow is being collected.
        // A failed logout keeps the session.
        return mutationLoadingState(LogoutMutation(refreshToken)).onEach { state ->
            if (state.isSuccess) clearLoginState()
        }
    }

    fun unfollow(id: UUID, userId: UUID? = null) =
        mutationLoadingState(UnfollowMutation(id)).onSuccess {
            // The following list is refetched only when userId is given.
            if (userId != null) {
                apolloClient.query(FetchFollowingQuery(userId, Optional.present(10), Optional.absent()))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .execute()
            }
        }

    fun markChatRead(chatId: UUID) =
        mutationLoadingState(MarkChatAsReadMutation(chatId)).onSuccess {
            // The chat list refetch is launched in the repository scope and does not hold up the
            // returned flow.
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

    fun observeChatMessages(chatId: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchChatMessagesQuery(chatId, Optional.present(30), Optional.absent()), fetchPolicy)

    /** Clears the cached unread notifications, then marks them as read on the server. */
    fun markNotificationsRead() = flow {
        // The cached unread list is emptied and its unreadCount set to 0 before the server call
        // starts. Nothing here restores it if the mutation fails.
        try {
            val cached = apolloClient.apolloStore.readOperation(FetchNotificationsQuery(true)).data
            val keys = apolloClient.apolloStore.writeOperation(
                FetchNotificationsQuery(true),
                cached.copy(
                    notifications = cached.notifications.copy(
                        pageInfo = cached.notifications.pageInfo.copy(unreadCount = 0),
                        edges = emptyList(),
                    ),
                ),
            )
            apolloClient.apolloStore.publish(keys)
        } catch (e: CacheMissException) {
            // Nothing cached yet, so there is nothing to clear.
        }
        // The mutation starts only when this flow is collected, and only after the cache step
        // above.
        emitAll(mutationLoadingState(MarkNotificationsAsReadMutation()))
    }

    fun uploadFile(data: ByteArray, filename: String) = flow {
        // The upload is built only when the flow is collected. The same holds for the mutation.
        val upload = DefaultUpload.Builder()
            .fileName(filename)
            .contentLength(data.size.toLong())
            .content { sink -> sink.write(data) }
            .build()
        emitAll(mutationLoadingState(UploadPhotoMutation(upload)))
    }

    fun fetchChats(
        onlyUnread: Boolean? = null,
        count: Int = 10,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork,
    ): Flow<RequestState<FetchChatsQuery.Data>> {
        // A null onlyUnread leaves out the unread filter instead of sending false.
        val unreadFilter = Optional.presentIfNotNull(onlyUnread)
        val first = Optional.present(count)
        return fetchWithPolicy(
            FetchChatsQuery(first, Optional.absent(), Optional.absent(), Optional.absent(), unreadFilter),
            fetchPolicy,
        )
    }

    /**
     * This is the suspending, single-result form of mutationLoadingState, used where a Result is
     * needed rather than a flow of states.
     */
    private suspend fun <D : Mutation.Data> execute(
        mutation: Mutation<D>,
        optimisticData: D? = null,
        cacheOption: Boolean? = null,
    ): Result<D, ApiError> {
        val call = apolloClient.mutation(mutation).g(true)
        if (cacheOption != null) {
            call.d(cacheOption)
        }
        if (optimisticData != null) {
            // Optimistic data is applied to the cache before the server answers.
            call.optimisticUpdates(optimisticData)
        }
        return call.execute().toResult()
    }

    fun saveSettingsWithWeight(id: UUID, weight: Weight?, settings: SettingsInput) =
        saveSettings(settings)
            .flatMapLatest { settingsState -> flowOf(settingsState.map { data -> data to (weight to id) }) }
            .onSuccess {
                // Me and the records are refetched in separate coroutines, so neither waits for
                // the other.
                coroutineScope.launch {
                    cachedFlow(FetchMeQuery(), FetchPolicy.NetworkOnly).first()
                }
                coroutineScope.launch {
                    apolloClient.query(FetchRecordsQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
                }
            }

    /**
     * Unlike the other per-user pagers, this one starts at page 2.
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
    ): Flow<RequestState<D>> {
        val call = apolloClient.mutation(mutation).g(true)
        if (cacheOption != null) {
            call.d(cacheOption)
        }
        if (optimisticData != null) {
            // When both are given, the optimistic data and the cache edit are applied to the same
            // call.
            call.optimisticUpdates(optimisticData)
        }
        if (optimisticUpdate != null) {
            call.optimisticCacheUpdate(optimisticUpdate)
        }
        return call.executeAsFlow(coroutineScope)
    }

    fun fetchFaqs() = fetchWithPolicy(FetchFAQsQuery())

    fun observeMembershipGiftEnabled(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        cachedFlow(FetchIsMembershipGiftEnabledQuery(), fetchPolicy)
            .map { response -> response.data?.isMembershipGiftEnabled }

    /**
     * Only the full list, not the unread-only one, is paged here, 20 items at a time. Items are
     * told apart by their notification id.
     */
    fun pagedPage() = CachedPager(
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
            // Only meFields is replaced; the other parts of the cached Me stay as they are. If me
            // is null, it stays null.
            val meData = apolloClient.apolloStore.readOperation(meQuery).data
            val keys = apolloClient.apolloStore.writeOperation(
                meQuery,
                meData.copy(me = meData.me?.copy(meFields = data.visitLessons.meFields)),
            )
            apolloClient.apolloStore.publish(keys)
        }

    fun fetchAppConfig() = fetchWithPolicy(FetchLibraryQuery())

    fun observeMe(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        cachedFlow(FetchMeQuery(), fetchPolicy).map { response -> response.data?.me }

    fun fetchMe(fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchMeQuery(), fetchPolicy)

    private suspend fun handleSavedRecords(data: SaveRecordsMutation.Data, selected: Boolean?) {
        // Each saved date is fetched again from the network, one at a time. first() waits for the
        // first response. Because cachedFlow rethrows errors under NetworkOnly, one failed fetch
        // stops the remaining dates.
        withContext(Dispatchers.IO) {
            for (record in data.saveRecords) {
                watchRecord(record.date, FetchPolicy.NetworkOnly).first()
            }
        }
    }

    private fun <D : Query.Data> cachedFlow(query: Query<D>, fetchPolicy: FetchPolicy) =
        apolloClient.query(query)
            .fetchPolicy(fetchPolicy)
            .g(true)
            .watch()
            .onEach { response ->
                if (response.exception != null && fetchPolicy == FetchPolicy.NetworkOnly) throw response.exception!!
            }
            .distinctUntilChanged()

    fun addReaction(recordId: UUID, reaction: String) =
        mutationLoadingState(AddRecordReactionMutation(recordId, reaction)).onResult {
            apolloClient.query(FetchRecordReactionsQuery(recordId, Optional.present(10), Optional.absent()))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .execute()
        }

    fun observeNotifications(
        unreadOnly: Boolean,
        count: Int = 20,
        fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork,
    ) = cachedFlow(FetchNotificationsQuery(unreadOnly, Optional.present(count)), fetchPolicy)

    fun <D : Query.Data> fetchWithPolicy(query: Query<D>, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        apolloClient.query(query).fetchPolicy(fetchPolicy).g(true).fetchAsFlow(fetchPolicy)

    fun pagedOrderedRecords(feed: Int, favorites: Int, order: DiscoverOrdering) = CachedPager(
        apolloClient,
        feed,
        favorites,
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

    fun loadByDate(date: LocalDate, fetchPolicy: FetchPolicy = FetchPolicy.CacheAndNetwork) =
        fetchWithPolicy(FetchRecordQuery(date.format(LocalDate.Formats.ISO)), fetchPolicy)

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

    private fun watchRecord(date: LocalDate, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchRecordQuery(date.format(LocalDate.Formats.ISO)), fetchPolicy)

    /**
     * startPage and pageSize are passed straight to the pager. The boolean argument of the query
     * is false here and true in pagedOrderedRecords.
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
        val anchor = settings.getString(anchorKey)
        var response = apolloClient.query(
            FetchRecordsQuery(
                Optional.present(pageSize),
                Optional.present(anchor),
                Optional.absent(),
                Optional.absent(),
                Optional.absent(),
                Optional.present(true),
            ),
        ).fetchPolicy(FetchPolicy.NetworkOnly).d(true).execute()
        // The first page starts after the stored anchor, and each later page starts after the
        // previous end cursor. An empty page is not emitted, but paging still continues while
        // hasNextPage is true.
        while (true) {
            val records = response.data?.records
            // Records are converted to the storage unit, the same unit addWeightRecord sends.
            val items = records?.edges?.map { it.node.recordFields.toRecord(WeightUnit.storageUnit) }
                ?: emptyList()
            val endCursor = records?.pageInfo?.endCursor
            if (items.isNotEmpty()) {
                // Each page is emitted together with the cursor after its last item.
                emit(endCursor to items)
            }
            // Missing data or a null hasNextPage ends the loop, the same as a last page.
            if (records?.pageInfo?.hasNextPage != true) {
                break
            }
            response = apolloClient.query(
                FetchRecordsQuery(
                    Optional.present(pageSize),
                    Optional.present(endCursor),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.absent(),
                    Optional.present(true),
                ),
            ).fetchPolicy(FetchPolicy.NetworkOnly).d(true).execute()
        }
    }

    fun observeUser(id: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(FetchUserQuery(Optional.present(id)), fetchPolicy)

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

    fun observeUserFields(userId: UUID, fetchPolicy: FetchPolicy) =
        cachedFlow(
            FetchBuddiesRecordsQuery(Optional.present(userId), Optional.absent(), Optional.present(10)),
            fetchPolicy,
        )

    fun fetchUser(id: UUID? = null, username: String? = null) =
        fetchWithPolicy(FetchUserQuery(Optional.presentIfNotNull(id), Optional.presentIfNotNull(username)))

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
            coroutineScope.launch {
                apolloClient.query(FetchMeQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute()
            }
        }

    fun pagedProfiles(userId: UUID) = CachedPager(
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
}

/*
 * Runs a chat screen from navigation arguments that give either an existing chat id or a
 * comma-separated list of user ids. At construction it starts flows that load the current user,
 * gather the listed users as provisional members, look up a chat through the first user id and,
 * once a chat id is known, follow that chat and its paged messages. UI events go through
 * handleAction, which sends a message (creating the chat first when no id is known), edits the
 * draft, or marks the chat read while keeping one live update subscription. Every result is
 * written into one immutable State that the screen observes.
 */
package app.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import analytics.Analytics
import analytics.AnalyticsEvent
import app.core.ChatUserHelper
import app.core.Result
import app.core.onValue
import app.graphql.FetchChatQuery
import app.graphql.FetchMeQuery
import app.graphql.fragment.UserFields
import app.sync.DataRepository
import com.apollographql.apollo.cache.normalized.FetchPolicy
import notifications.NotificationService
import paging.CachedPager.PagingState
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ChatViewModel(
    private val repository: DataRepository,
    private val savedStateHandle: SavedStateHandle,
    private val analytics: Analytics,
    private val notificationService: NotificationService,
) : BaseViewModel() {

    private val args = savedStateHandle.toRoute<Screen.Chat>()

    private val mutableState = MutableStateFlow(State())

    /**
     * Holds the coroutine of the latest MarkRead, so a repeated MarkRead cancels the earlier
     * subscription before it starts another.
     */
    private var chatUpdatesJob: Job? = null

    val state = mutableState.asStateFlow()

    init {
        // Construction fails with IllegalArgumentException when neither argument is present.
        require(args.chatId != null || args.userIds != null) { "Chat id or user list required" }

        val chatId = args.chatId?.let { UUID.fromString(it) }
        // For "a,b" this yields two UUIDs. A malformed id makes UUID.fromString throw, which
        // aborts construction.
        val userIds = args.userIds?.split(",")?.map { UUID.fromString(it) } ?: emptyList()
        mutableState.update {
            it.copy(
                chatId = chatId,
                userIds = userIds,
                composingMessage = args.prefilledMessage ?: "",
            )
        }

        viewModelScope.launch {
            repository.fetchMe().onEach { meState ->
                mutableState.update { it.copy(meLoadingState = meState) }
            }.launchIn(this)

            // Reads the userIds written by the update above, so it must run after that update. The
            // newest user is prepended and distinctBy keeps the first match, so a fresh copy
            // replaces an older one with the same id.
            launch {
                state.value.userIds
                    .map { repository.observeUser(it, FetchPolicy.CacheFirst) }
                    .forEach {
                        it.mapNotNull { data -> data.data?.user?.userFields }.onEach { user ->
                            mutableState.update { state ->
                                state.copy(
                                    temporaryUsers = (listOf(user) + state.temporaryUsers).distinctBy { user -> user.id },
                                )
                            }
                        }.launchIn(this)
                    }
            }

            // Only the first user id is passed to observeChat. Each value's chat id overwrites
            // chatId, and a null chat clears it again.
            state.value.userIds.firstOrNull()?.let {
                repository.observeChat(it).onValue { data ->
                    mutableState.update {
                        it.copy(chatId = data.chat?.id)
                    }
                }.launchIn(this)
            }

            // Suspends until the first chat id is known
            val currentChatId = state.mapNotNull { it.chatId }.distinctUntilChanged().stateIn(this)
            // flatMapLatest drops the observation of the previous chat when the id changes.
            // onValue stores the chat, while onEach records every loading state, including
            // failures.
            currentChatId.flatMapLatest { id -> repository.observeChat(id) }.onValue { data ->
                mutableState.update {
                    it.copy(chat = data.chat)
                }
            }.onEach { chatState ->
                mutableState.update { it.copy(chatLoadingState = chatState) }
            }.launchIn(this)

            // Builds a new pager for each distinct chat id and exposes that pager's state flow.
            currentChatId.onEach { fetchedChatId ->
                val pager = repository.pagedChatMessages(fetchedChatId)
                mutableState.update { it.copy(messagesPaging = pager.state) }
            }.launchIn(this)
        }
    }

    /**
     * Each action runs in its own coroutine in viewModelScope, and the returned Job belongs to
     * that coroutine.
     */
    fun handleAction(action: ChatAction) = viewModelScope.launch {
        when (action) {
            is ChatAction.SendMessage -> {
                // Tracked before the send starts. Members other than the current user are joined,
                // and "Unknown" replaces a missing user or an empty list.
                analytics.track(
                    AnalyticsEvent.ChatMessageSent(
                        userUsername = state.value.currentUser?.username ?: "Unknown",
                        chatMembers = state.value.members.filterNot {
                            it.id == state.value.currentUser?.id
                        }.joinToString {
                            it.username
                        }.ifBlank { "Unknown" },
                    ),
                )
                val chatId = state.value.chatId
                // With no chat yet, the first message creates the chat. The returned id then
                // reaches currentChatId, which starts the chat and paging observations.
                if (chatId == null) {
                    repository.createChat(state.value.userIds, action.message).onValue { data ->
                        mutableState.update {
                            it.copy(
                                chatId = data.createChat.chat.id,
                                composingMessage = "",
                            )
                        }
                        // Refreshes the message snapshot so the sent message appears.
                        state.value.messagesPaging.value.updateSnapshot(false)
                    }.collect {
                        mutableState.update { s -> s.copy(sendMessageLoadingState = it) }
                    }
                } else {
                    repository.sendChatMessage(chatId, action.message).onValue {
                        mutableState.update { it.copy(composingMessage = "") }
                        state.value.messagesPaging.value.updateSnapshot(false)
                    }.collect {
                        mutableState.update { s -> s.copy(sendMessageLoadingState = it) }
                    }
                }
            }

            is ChatAction.SetComposingMessage -> mutableState.update {
                it.copy(composingMessage = action.message)
            }

            ChatAction.MarkRead -> {
                val chatId = state.value.chatId
                if (chatId != null) {
                    notificationService.dismissByTag("chat_$chatId")
                    chatUpdatesJob?.cancel()
                    // Stores this coroutine's own Job, because the collect below suspends for as
                    // long as the subscription stays open.
                    chatUpdatesJob = coroutineContext[Job]
                    repository.subscribeChatUpdates(chatId).collect()
                }
            }
        }
    }

    /**
     * Every screen value lives in this one immutable snapshot, and each update copies it.
     */
    data class State(
        val meLoadingState: Result<FetchMeQuery.Data> = Result.IdleState,
        val chatId: UUID? = null,
        val userIds: List<UUID> = emptyList(),
        val temporaryUsers: List<UserFields> = emptyList(),
        val chatLoadingState: Result<FetchChatQuery.Data> = Result.IdleState,
        val chat: FetchChatQuery.Chat? = null,
        val messagesPaging: StateFlow<PagingState> = MutableStateFlow(PagingState.initial()),
        val composingMessage: String = "",
        val sendMessageLoadingState: Result<*> = Result.IdleState,
    ) {
        val currentUser = meLoadingState.dataOrNull?.me?.meFields
        /**
         * Uses the server's member list when it is non-empty, and otherwise falls back to
         * temporaryUsers, so a chat that does not exist yet still shows the invited users.
         */
        val members =
            chatLoadingState.dataOrNull?.chat?.chatFields?.members?.map { it.user.userFields }
                .let { it.takeUnless { it.isNullOrEmpty() } ?: temporaryUsers }
        val chatTitle = ChatUserHelper.getFounderLabel(
            chatLoadingState.dataOrNull?.chat?.chatFields?.title,
            currentUser,
            members,
        )
        val partner = ChatUserHelper.findMatchingUser(currentUser, members)
        val lastMessage = ChatUserHelper.withoutUser(currentUser, members).firstOrNull()
    }

    sealed class ChatAction {
        data class SendMessage(val message: String) : ChatAction()
        data class SetComposingMessage(val message: String) : ChatAction()
        data object MarkRead : ChatAction()
    }
}

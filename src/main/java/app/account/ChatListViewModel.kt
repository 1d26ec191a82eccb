/*
 * Holds the chat-list screen state as one StateFlow with the current user's loading result and the
 * chat pager's state flow. At creation it collects repository.fetchMe() into meLoadingState for as
 * long as viewModelScope lives, and stores the flow from repository.pagedChats(). A Load action
 * asks the latest pager state to update its snapshot.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.sync.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CachedPager
import paging.CrossPlatformUtils

class ChatListViewModel(
    private val repository: DataRepository,
    private val crossPlatformUtils: CrossPlatformUtils
): BaseViewModel() {
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    init {
        repository.fetchMe().onEach { loadingState ->
            mutableState.update {
                it.copy(
                    meLoadingState = loadingState
                )
            }
        }.launchIn(viewModelScope)
        // The state keeps the pager's StateFlow itself, so the UI can collect paging changes
        // without going through this view model.
        mutableState.update { it.copy(
            chatsPaging = repository.pagedChats().state
        ) }
    }

    fun dispatch(action: ChatListAction) = viewModelScope.launch {
        when(action) {
            ChatListAction.Load -> {
                // The paging state is read when the action runs, not when dispatch is called, so
                // it acts on whatever snapshot the pager last emitted.
                state.value.chatsPaging.value.updateSnapshot(false)
            }
        }
    }

    data class State(
        val meLoadingState: Result<*> = Result.IdleState,
        val chatsPaging: StateFlow<CachedPager.PagingState> = MutableStateFlow(CachedPager.PagingState.initial())
    )

    sealed class ChatListAction {
        data object Load: ChatListAction()
    }
}

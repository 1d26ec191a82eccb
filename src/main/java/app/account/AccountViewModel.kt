package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.Result.Companion.Idle
import app.core.Result.SuccessState
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CachedPager

/**
 * Keeps the account screen's state in one StateFlow, which changes only through dispatch.
 */
class AccountViewModel(
    private val repository: DataRepository
) : BaseViewModel() {

    /**
     * Immutable snapshot that each update replaces with a copy. paging is itself a flow, so
     * assigning it swaps the stream the screen observes.
     */
    data class State(
        val username: String? = null,
        val fetchMeLoadingState: Result<*> = Idle,
        val paging: StateFlow<CachedPager.PagingState> = MutableStateFlow(CachedPager.PagingState.initial()),
        val markNotificationsAsSeenLoadingState: Result<*> = Idle
    )

    private val _state = MutableStateFlow(State())
    val stateFlow = _state.asStateFlow()

    sealed class Action {
        data object Load : Action()
    }

    /**
     * The returned Job is the outer launch; the collectors run in currentJob, its child, so
     * cancelling the returned Job also stops them.
     */
    fun dispatch(action: Action): Job = viewModelScope.launch {
        when (action) {
            is Action.Load -> {
                // Cancelling the previous load first keeps its fetchMe and markNotificationsRead
                // collectors from writing into the state after the new load starts.
                currentJob?.cancel()
                _state.update {
                    it.copy(
                        paging = repository.pagedNotifications().state
                    )
                }
                // Both collectors share one parent so that a single cancel on the next Load stops
                // both.
                currentJob = launch {
                    // The two requests run concurrently, and neither waits for the other.
                    launch {
                        repository.fetchMe().collect { loadingState ->
                            _state.update { it.copy(fetchMeLoadingState = loadingState) }
                            // Every emitted state, including loading or failure, is stored first;
                            // only a success can also change username.
                            if (loadingState is SuccessState) {
                                // Only overwrite the username when the response actually carries the user's fields
                                val meFields = loadingState.data.me?.meFields
                                if (meFields != null) {
                                    _state.update { it.copy(username = meFields.username) }
                                }
                            }
                        }
                    }

                    launch {
                        repository.markNotificationsRead().collect { loadingState ->
                            _state.update { it.copy(markNotificationsAsSeenLoadingState = loadingState) }
                        }
                    }
                }
            }
        }
    }

}

/*
 * Backs the notifications inbox. Each Load launches a coroutine that builds the notifications
 * pager on first use, or refreshes the existing one. It then marks the notifications read. The
 * screen reads the pager's state through UiState.paging.
 */
package app.presentation

import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.sync.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CachedPager

/**
 * The notifications inbox: pages the user's notifications (FetchNotifications) and marks them seen
 * each time the screen loads.
 */
class NotificationsViewModel(
    private val repository: DataRepository,
) : BaseViewModel() {

    /**
     * paging starts as an initial-state flow so the screen has something to collect before Load.
     * The first Load swaps in the pager's own flow.
     */
    data class UiState(
        val paging: StateFlow<CachedPager.PagingState> = MutableStateFlow(CachedPager.PagingState.initial()),
    )

    sealed class Action {
        data object Load : Action()
    }

    private val mutableState = MutableStateFlow(UiState())

    val stateFlow: StateFlow<UiState> = mutableState.asStateFlow()

    /**
     * Null until the first Load. It is kept so that later Loads reuse this pager instead of
     * building another.
     */
    private var pager: CachedPager<*, *>? = null

    /**
     * Each action runs in its own viewModelScope coroutine, which is cancelled when the view model
     * is cleared.
     */
    fun onAction(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Load -> {
                // The pager is built on the first Load; later Loads refresh it.
                val current = pager
                if (current == null) {
                    val newPager = repository.pagedNotifications()
                    pager = newPager
                    mutableState.update { it.copy(paging = newPager.state) }
                } else {
                    current.state.value.updateSnapshot(false)
                }
                // collect() drives the mark-read flow to completion. It runs after the paging step
                // on every Load, the first one included.
                repository.markNotificationsRead().collect()
            }
        }
    }
}

/*
 * Turns a record id into a live stream of that record's paged comments from the repository. The id
 * sits in a state flow. Each distinct id switches uiState over to the repository's paging state
 * for that id. Before any collector subscribes, uiState starts from an initial paging state. A
 * Load action sets job the first time it runs; each later Load asks the current paging state to
 * refresh its snapshot.
 */
package lanrotix

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import app.account.BaseViewModel
import app.sync.DataRepository
import paging.CachedPager.PagingState

import androidx.lifecycle.viewModelScope

import java.util.UUID

class PostDetailViewModel(private val recordId: UUID,
    private val repository: DataRepository): BaseViewModel () {
    /**
     * Starts from the constructor's id; uiState switches to a new repository stream only when this
     * id differs from the last one.
     */
    private val mutableState = MutableStateFlow<State>(State(recordId))
    val stateFlow = mutableState.asStateFlow()
    // Switches to the repository's paging state whenever the record id changes
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState = stateFlow.map { it.recordId }.distinctUntilChanged().flatMapLatest { id ->
        repository.pagedComments(id).state
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), PagingState.initial())

    /**
     * Each action runs in its own coroutine in viewModelScope; the returned Job lets the caller
     * wait for it or cancel it.
     */
    fun dispatch(action: PostDetailViewModel.Action): Job = viewModelScope.launch {
        when(action){
            is PostDetailViewModel.Action.Load -> {
                // Once job is set, any later Load only refreshes the snapshot of the current
                // paging state.
                if(job != null){
                    uiState.value.updateSnapshot(false)
                    return@launch
                }
                job = launch { }
            }
        }
    }

    sealed class Action{
        data object Load: Action()
    }

    data class State(val recordId: UUID)
}

package lanrotix

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.core.Result
import app.core.onValue
import app.graphql.fragment.MeFields
import app.graphql.fragment.RecordCommentFields
import app.sync.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CachedPager
import java.util.UUID

/**
 * Holds the detail screen's state for a single record and turns UI actions into repository calls
 * whose progress is written back into that state.
 */
class RecordDetailViewModel(
  private val recordId: UUID,
  private val isOwner: Boolean,
  private val ownerUsername: String,
  private val repository: DataRepository,
  private val analytics: Analytics
) : BaseViewModel() {

    private val mutableState = MutableStateFlow(
        State(recordId, isOwner, ownerUsername)
    )
    val stateFlow = mutableState.asStateFlow()

    /**
     * Only the record id feeds the comment pager, so edits to the comment text or loading flags do
     * not restart it; transformLatest drops the previous pager's collection if a new id arrives.
     */
    val uiState = stateFlow
        .map { it.recordId }
        .distinctUntilChanged()
        .transformLatest {
            emitAll(repository.pagedComments(it).state)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            CachedPager.PagingState.initial()
        )

    fun onAction(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Load -> {
                // Once a load job exists, a repeated Load does not fetch the user again and only
                // calls updateSnapshot(false) on the current paging state.
                if (currentJob != null) {
                    uiState.value.updateSnapshot(false)
                    return@launch
                }
                currentJob = launch {
                    // The fetched user is stored when a value arrives, while every emitted Result
                    // is kept as meLoadingState so the UI can show progress or errors.
                    launch { repository.fetchMe().onValue { data ->
                        mutableState.update { it.copy(me = data.me?.meFields) }
                    }.collect { mutableState.update { s -> s.copy(meLoadingState = it) } } }
                }
            }
            is Action.SubmitComment -> {
                analytics.track(AnalyticsEvent.CommentSubmitted(recordId, isOwner, ownerUsername))
                launch {
                    // The text sent is the comment held in state at this moment, and the field is
                    // cleared only when the save emits a value, so a failed save keeps the draft.
                    repository.saveRecordComment(recordId, stateFlow.value.comment)
                        .onValue { mutableState.update { s ->
                            s.copy(comment = "")
                        } }
                        .collect {
                            mutableState.update { s ->
                                s.copy(saveCommentLoadingState = it)
                            }
                        }
                }
            }
            is Action.DeleteComment -> {
                // A delete is ignored while that comment's delete is loading or after it
                // succeeded; an idle or failed entry lets it run, so a failed delete can be
                // retried.
                if (stateFlow.value.deleteCommentLoadingState[action.comment.id]?.isLoading == true)
                    return@launch
                if (stateFlow.value.deleteCommentLoadingState[action.comment.id]?.isSuccess == true)
                    return@launch
                launch {
                    repository.deleteRecordComment(action.comment.id, recordId)
                        .collect {
                            // Each comment id gets its own entry, so several deletes can be
                            // tracked at once without overwriting each other.
                            mutableState.update { state ->
                                state.copy(
                                    deleteCommentLoadingState =
                                        state.deleteCommentLoadingState + (action.comment.id to it)
                                )
                            }
                        }
                }
                Unit
            }
            is Action.SetComment -> mutableState.update {
                it.copy(comment = action.comment)
            }
        }
    }

    /**
     * Every loading field starts as Result.Idle and the comment starts empty, so a new screen
     * shows no progress.
     */
    data class State(
      val recordId: UUID,
      val isOwner: Boolean,
      val ownerUsername: String,
      val comment: String = "",
      val me: MeFields? = null,
      val meLoadingState: Result<*> = Result.Idle,
      val saveCommentLoadingState: Result<*> = Result.Idle,
      val deleteCommentLoadingState: Map<UUID, Result<*>> = mapOf()
    )

    sealed class Action {
        data object Load : Action()
        data class SetComment(val comment: String) : Action()
        data class SubmitComment(val comment: String) : Action()
        data class DeleteComment(val comment: RecordCommentFields) : Action()
    }


}

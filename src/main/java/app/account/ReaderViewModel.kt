/*
 * Drives a paged lesson reader whose whole screen state lives in one StateFlow. Load observes the
 * lesson from the repository, and the page actions move a page index within that lesson's page
 * count. Reaching the last page, or loading a one-page lesson, calls runIfReady, which marks the
 * lesson read and tracks an open event. Done navigates through appViewModel, first waiting for the
 * read call unless it has already succeeded.
 */
package app.account

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.Result.IdleState
import app.core.onValue
import app.graphql.FetchLessonQuery.Lesson
import app.sync.DataRepository
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReaderViewModel(
    private val lessonId: UUID,
    private val repository: DataRepository,
    private val analytics: Analytics,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(State())
    val state = stateFlow.asStateFlow()

    // Runs the block right away if the lesson is already read, otherwise marks it read first.
    private fun runIfReady(block: () -> Unit = { }) {
        if (state.value.lesson?.lessonFields?.read == true) {
            block()
            return
        }

        state.value.lesson?.let {
            analytics.track(
                AnalyticsEvent.LessonOpened(
                    lessonId = lessonId,
                    title = it.lessonFields.title,
                    day = it.lessonFields.day,
                )
            )
        }

        // The block runs only when readLesson emits a value, and each result is kept in
        // readLoadingState.
        viewModelScope.launch {
            // Each call starts a new collection, so calls made before the lesson shows as read
            // send the read request again.
            repository
                .readLesson(id = lessonId, completed = true)
                .onValue { block() }
                .collect { result -> stateFlow.update { it.copy(readLoadingState = result) } }
        }
    }

    fun dispatch(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Load -> {
                // While activeJob holds a job, Load is ignored, so the lesson flow is collected
                // only once.
                if (activeJob != null) return@launch

                activeJob = launch {
                    repository
                        .observeLesson(lessonId)
                        .onValue { data ->
                            stateFlow.update { it.copy(lesson = data.lesson) }
                            // A one-page lesson never reaches its last page through NextPage, so
                            // it is marked read as soon as it loads.
                            if (data.lesson?.pages?.size == 1) {
                                runIfReady()
                            }
                        }
                        .collect { result ->
                            stateFlow.update { it.copy(loadingState = result) }
                        }
                }
            }

            Action.NextPage -> {
                val page = state.value.page
                val next = page + 1
                val pages = state.value.lesson?.pages?.size ?: 0

                // With 3 pages, page 1 gives next 2 and moves to page 2; from page 2, next is 3
                // and the page stays.
                if (next < pages) {
                    stateFlow.update { it.copy(page = next) }
                }

                val numberOfPages =
                    state.value.lesson?.pages?.size ?: return@launch
                // This fires only when the page just reached is the last one: with 3 pages, next 2
                // gives 3 == 3. Staying on the last page gives 4, so it does not repeat.
                if (next + 1 == numberOfPages) {
                    runIfReady()
                }
            }

            Action.PreviousPage -> {
                val previous = state.value.page - 1
                if (previous >= 0 && state.value.lesson?.pages?.isNotEmpty() == true) {
                    // Going back also clears isDone.
                    stateFlow.update { it.copy(page = previous, isDone = false) }
                }
            }

            Action.Done -> {
                stateFlow.update { it.copy(isDone = true) }
                // After an earlier successful read, navigation happens at once; otherwise it waits
                // for readLesson to emit.
                if (state.value.readLoadingState.isSuccess) {
                    appViewModel.navigateWithFlag()
                } else {
                    runIfReady { appViewModel.navigateWithFlag() }
                }
            }
        }
    }

    sealed class Action {

        data object Load : Action()

        data object NextPage : Action()

        data object PreviousPage : Action()

        data object Done : Action()
    }

    data class State(
        val loadingState: Result<Any?> = IdleState,
        val readLoadingState: Result<Any?> = IdleState,
        val lesson: Lesson? = null,
        val page: Int = 0,
        val isDone: Boolean = false,
    ) {

        /**
         * True only past the first page of a lesson that has pages; a null lesson gives false.
         */
        val hasPages = page > 0 && lesson?.pages?.isNotEmpty() ?: false
    }
}

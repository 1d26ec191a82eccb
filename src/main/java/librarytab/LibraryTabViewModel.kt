package librarytab

import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.core.Result
import app.core.onValue
import app.graphql.FetchLibraryQuery
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The library tab: how many lessons and FAQs there are and how many lessons were read, from
 * FetchLibrary. The Koin factory builds it under the name LibraryViewModel.
 */
class LibraryTabViewModel(
    private val repository: DataRepository,
) : BaseViewModel() {

    data class UiState(
        val lessons: Result<FetchLibraryQuery.Data> = Result.IdleState,
        val lessonsCount: Int? = null,
        val faqsCount: Int? = null,
        val lessonsRead: Int? = null,
        val hasNewLessons: Boolean = false,
    )

    sealed class Action {
        data object Refresh : Action()
    }

    private val mutableState = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = mutableState.asStateFlow()

    fun onAction(action: Action): Job = viewModelScope.launch {
        when (action) {
            Action.Refresh -> {
                // The screen refreshes each time it is shown; the earlier load stops first, so one
                // collector writes the state. The counts stay until the new ones arrive.
                loadJob?.cancel()
                loadJob = launch {
                    launch {
                        // The profile tells whether the next day's lessons can be unlocked.
                        repository.observeSettingsFlow().collect { me ->
                            mutableState.update { it.copy(hasNewLessons = me?.meFields?.lessonsCanUnlockNextDay == true) }
                        }
                    }
                    repository.fetchLibrary()
                        .onValue { data ->
                            mutableState.update {
                                it.copy(
                                    lessonsCount = data.lessons.pageInfo.count,
                                    faqsCount = data.faqs.pageInfo.count,
                                    lessonsRead = data.lessons.edges.count { edge -> edge.node.lessonFields.read },
                                )
                            }
                        }
                        .collect { result -> mutableState.update { it.copy(lessons = result) } }
                }
            }
        }
    }
}

typealias LibraryViewModel = LibraryTabViewModel

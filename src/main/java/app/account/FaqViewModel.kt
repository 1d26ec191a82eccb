/*
 * Loads one FAQ entry, chosen by the id passed in, into a StateFlow for the screen. A Load action
 * starts a single fetch job. That job stores the FAQ data when it arrives and copies every emitted
 * Result into loadingState, so the UI sees both progress and content.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.onValue
import app.graphql.FetchFAQQuery
import app.sync.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

class FaqViewModel(
    private val id: UUID,
    private val repository: DataRepository
): BaseViewModel() {
    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()

    fun dispatch(action: FaqAction) = viewModelScope.launch {
        when(action) {
            FaqAction.Load -> {
                // Once a load job has been assigned, later Load actions return at once instead of
                // starting a second fetch.
                if(loadJob != null)
                    return@launch
                loadJob = launch {
                    // onValue runs only for emissions that carry data; collect below still
                    // receives every Result, including loading and error states.
                    repository.fetchFaq(id).onValue { data ->
                        mutableState.update {
                            it.copy(
                                faq = data.faq
                            )
                        }
                    }.collect { value ->
                        mutableState.update {
                            it.copy(
                                loadingState = value
                            )
                        }
                    }
                }
            }
        }
    }

    data class State(
        val loadingState: Result<*> = Result.IdleState,
        val faq: FetchFAQQuery.Faq? = null
    )

    sealed class FaqAction {
        data object Load: FaqAction()
    }
}

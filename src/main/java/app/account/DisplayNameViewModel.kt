/*
 * Loads the current user's display name once and exposes it, together with the load's progress, as
 * a state flow. dispatch(Load) starts a single collection of repository.fetchMe, guarded by job.
 * It copies every emitted result into loadingState and, on success, takes the name from the query
 * data. A missing me or meFields keeps the previous name, while a null displayName becomes an
 * empty string.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.graphql.FetchMeQuery
import app.sync.DataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DisplayNameViewModel(
    private val repository: DataRepository,
) : BaseViewModel() {

    data class State(
        val displayName: String = "",
        val loadingState: Result<*> = Result.IdleState,
    )

    private val mutableState = MutableStateFlow(State())
    val uiState = mutableState.asStateFlow()

    fun dispatch(action: LoadAction): Job {
        return viewModelScope.launch {
            when (action) {
                LoadAction.Load -> {
                    // A load is already running or done
                    if (job != null) {
                        return@launch
                    }

                    // job is assigned when the collection starts and is never reset here, so every
                    // later Load returns early, including after a failed load.
                    job = launch {
                        repository.fetchMe()
                            .collect { state ->
                                mutableState.update {
                                    it.copy(loadingState = state)
                                }

                                // The cast assumes a success from fetchMe carries
                                // FetchMeQuery.Data and throws if it does not.
                                if (state is Result.SuccessState<*>) {
                                    val me = (state.data as FetchMeQuery.Data).me
                                    me?.meFields?.let { meFields ->
                                        mutableState.update {
                                            it.copy(displayName = meFields.displayName ?: "")
                                        }
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    sealed class LoadAction {
        data object Load : LoadAction()
    }
}

/*
 * Holds the FAQ screen state and turns user actions into a repository fetch or a navigation call.
 * The Load action collects the repository's FAQ flow once. The onValue step copies the fetched
 * nodes into faqs, and LoadingStateCollector records each emitted Result in loadingState. FAQTap
 * only forwards the tapped id to the shared navigation view model.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.core.onValue
import app.graphql.FetchFAQsQuery
import app.account.Screen
import app.sync.DataRepository
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FaqViewModel2(
    private val repository: DataRepository,
    private val appViewModel: UnitMassViewModel,
) : BaseViewModel() {

    //input
    sealed class FaqAction {
        data object Load : FaqAction()
        data class FAQTap(val id: UUID) : FaqAction()
    }

    /**
     * faqs stays null until the first fetched data is mapped, so a null list is not the same as an
     * empty one.
     */
    data class State(
        val loadingState: Result<*> = Result.IdleState,
        val faqs: List<FetchFAQsQuery.Node>? = null,//optional
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Each action runs in its own viewModelScope coroutine.
     */
    fun dispatch(action: FaqAction) = viewModelScope.launch {
        when (action) {
            FaqAction.Load -> {
                // loadJob is held by the base view model; only one load runs
                if (loadJob != null) return@launch
                loadJob = launch {
                    repository.fetchFaqs()
                        .onValue {
                            // Keeps the edge order and leaves loadingState untouched.
                            _state.update { current ->
                                current.copy(faqs = it.faqs.edges.map { it.node })
                            }
                        }
                        .collect(LoadingStateCollector())
                }
            }
            is FaqAction.FAQTap -> {
                appViewModel.navigateTo(Screen.FAQ(id = action.id.toString()))
            }
        }
    }

    /**
     * Is an inner class so it can write the enclosing _state. It only replaces loadingState, never
     * faqs.
     */
    private inner class LoadingStateCollector : FlowCollector<Result<FetchFAQsQuery.Data>> {
        override suspend fun emit(value: Result<FetchFAQsQuery.Data>) {
            _state.update { current ->
                current.copy(loadingState = value)
            }
        }
    }
}

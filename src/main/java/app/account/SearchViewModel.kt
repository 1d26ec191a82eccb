/*
 * Holds a search screen's text and a per-query map of user-search results in one state flow, and
 * fetches results once the text settles. dispatch only changes searchText. The init pipeline
 * watches that text, drops repeats, waits for 500 ms of quiet, then either reuses a successful
 * cached result or queries the repository. Each emitted result is merged into the map under its
 * query text. A newer settled text cancels any fetch still running for the previous one.
 */
package app.account

import androidx.lifecycle.viewModelScope
import app.core.Result
import app.sync.DataRepository
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(FlowPreview::class)
class SearchViewModel(
    private val repository: DataRepository
) : BaseViewModel() {

    data class State(
        val searchText: String = "",
        val searchResultsLoadingStates: Map<String, Result<List<app.graphql.SearchUsersQuery.Node>>> = mapOf()
    )

    private val mutableState = MutableStateFlow(State())
    val uiState = mutableState.asStateFlow()

    sealed class SearchAction {
        data class SearchTextChange(val text: String): SearchAction()
    }

    // Intentos de minimizar número de llamadas de red para actualizar resultados de busqueda...
    init {
        viewModelScope.launch {
            launch {
                uiState
                    .map { it.searchText }
                    .distinctUntilChanged()  // Ha cambiado el estado de la búsqueda.
                    .debounce(500.toDuration(DurationUnit.MILLISECONDS)) // Limitaremos el número de peticiones.
                    .transformLatest { text ->  // De las búsquedas pendientes de procesar nos quedamos con la última del UI (elemento que carryemos)
                        val state = uiState.value.searchResultsLoadingStates[text]
                        // Only a success is reused; a missing entry, or one that is not a success,
                        // triggers a fresh repository call.
                        val flow = if (state?.isSuccess == true) {
                            flowOf(text to state)
                        } else {
                            // Every emission of the repository flow becomes a (text, result) pair,
                            // so later emissions overwrite earlier ones for that text.
                            repository
                                .searchUsers(text, forceNoCacheRead = true)
                                .map { result ->
                                    result.map { data -> data.users.edges.map { it.node } }
                                }.map { text to it }
                        }
                        emitAll(flow)
                    }.collect {
                        // The key is the text that was searched, which may already differ from the
                        // current searchText.
                        val (key, value) = it
                        mutableState.update { state ->
                            state.copy(searchResultsLoadingStates = state.searchResultsLoadingStates + (key to value))
                        }
                    }
            }
        }
    }

    /**
     * Only updates searchText; the init pipeline picks up the change and does the fetching.
     */
    fun dispatch(action: SearchAction) = viewModelScope.launch {
        when (action) {
            is SearchAction.SearchTextChange -> mutableState.update { it.copy(searchText = action.text) }
        }
    }
}

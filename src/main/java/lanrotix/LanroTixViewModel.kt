package lanrotix

import androidx.lifecycle.viewModelScope
import app.account.BaseViewModel
import app.account.UnitMassViewModel
import app.core.Result
import app.graphql.SearchUsersQuery
import app.graphql.fragment.MeFields
import app.sync.DataRepository
import app.sync.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paging.CachedPager
import java.util.UUID

/**
 * The buddies tab: the following feed, the discover feed in the chosen order, user search and
 * follow actions. The work of each action is in [handleIntent]; the search in [observeSuggestions].
 */
class LanroTixViewModel(
    internal val repository: DataRepository,
    private val userPreferences: UserPreferences,
    internal val navigator: UnitMassViewModel,
) : BaseViewModel() {

    /** The two tabs, in the order they are shown. */
    enum class Tab { Following, Discover }

    data class State(
        val username: String? = null,
        val me: MeFields? = null,
        val sortOrder: WeighInSort = WeighInSort.RECENT_WEIGH_INS_FIRST,
        /** The discover feed in [sortOrder]; null until the user is known. */
        val discoverPager: StateFlow<CachedPager.PagingState>? = null,
        val isLoaded: Boolean = false,
        val tab: Tab = Tab.Following,
        val meResult: Result<*> = Result.IdleState,
        val query: String = "",
        /** Search results per query text. */
        val results: Map<String, Result<List<SearchUsersQuery.Node>>> = emptyMap(),
        /** Follow requests per user id. */
        val followStates: Map<UUID, Result<*>> = emptyMap(),
        /** Unfollows and follow-request answers, per user id. */
        val requestStates: Map<UUID, Result<*>> = emptyMap(),
        /** Whether the search field is expanded. */
        val isSearchExpanded: Boolean = false,
    ) {
        val searchQuery: String get() = query
        val profile: MeFields? get() = me
        val searchResults: Map<String, Result<List<SearchUsersQuery.Node>>> get() = results
        val buddiesState: Result<*> get() = meResult
    }

    sealed class Action {
        data object Start : Action()
        /** Loads the user on first use; later refreshes reload both feeds. */
        data object Refresh : Action()
        data class SelectTab(val tab: Tab) : Action()
        data class SetQuery(val query: String) : Action()
        data class SelectSort(val sort: WeighInSort) : Action()
        data class TrackRecord(val userId: UUID) : Action()
        data class UnlinkRecord(val buddyId: UUID, val userId: UUID) : Action()
        data class SetRefreshing(val isRefreshing: Boolean) : Action()
        /** Follows the user of a search result. */
        data class Follow(val result: SearchUsersQuery.Node) : Action()
        /** Accepts the follow request of the user of a search result. */
        data class RespondToRequest(val result: SearchUsersQuery.Node) : Action()
    }

    internal val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** The following feed. */
    val buddiesPager: StateFlow<CachedPager.PagingState> = repository.pagedFeed(2, 10).state

    init {
        viewModelScope.launch { observeSuggestions() }
    }

    fun onAction(action: Action) = viewModelScope.launch {
        when (action) {
            Action.Refresh -> {
                if (job != null) {
                    buddiesPager.value.updateSnapshot(false)
                    state.value.discoverPager?.value?.updateSnapshot(false)
                }
                handleIntent(viewModelScope, Action.Start)
            }
            is Action.Follow -> handleIntent(viewModelScope, Action.TrackRecord(action.result.userFields.id))
            // Accepts the user's incoming follow request; its state is kept under the result id.
            is Action.RespondToRequest -> action.result.iAmFollowed?.let { request ->
                repository.respondFollowRequest(request.id, true).collect { result ->
                    mutableState.update { it.copy(requestStates = it.requestStates + (action.result.id to result)) }
                }
            }
            else -> handleIntent(viewModelScope, action)
        }
    }
}

/*
 * Watches the query in state and stores search results in the results map, keyed by query text.
 */
package lanrotix

import app.core.Result
import app.graphql.SearchUsersQuery
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

@OptIn(FlowPreview::class)
suspend fun LanroTixViewModel.observeSuggestions() {
    // Blank and repeated queries are dropped, and a query must stay unchanged for 500 ms before a
    // search runs. flatMapLatest cancels a search that is still running when a newer query
    // arrives.
    state.map { it.query }.distinctUntilChanged().filter { i -> i.isNotBlank() }.debounce(500.milliseconds).flatMapLatest { key ->
                // Reuse a successful cached result for this query instead of fetching again
                val cached = state.value.results[key]
                if (cached != null && cached.isSuccess) {
                    flowOf(key to cached)
                } else {
                    repository.searchUsers(key).map {m: Result<SearchUsersQuery.Data> -> m.map(ItemIdMapper) }.map { key to it }
                }
            }.collect { (key, result) ->
                mutableState.update {
                    // A failed entry stays in the map, but the next time that query is entered it
                    // is fetched again.
                    it.copy(results = it.results + (key to result))
                }
            }
}

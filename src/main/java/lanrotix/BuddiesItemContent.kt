/*
 * Renders the controls row of a lazy list, choosing between a combined ordering-and-search bar and
 * a plain search bar by a feature flag. Both bars read their values from the view model state and
 * report user input back only as view model actions through onAction.
 */
package lanrotix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.Ordering
import app.ui.OrderingAndSearchBar
import app.ui.SearchBar
import app.sync.FeatureFlags

class BuddiesItemContent(
    private val featureFlags: FeatureFlags,
    private val state: LanroTixViewModel.State,
    private val onAction: (LanroTixViewModel.Action) -> Unit,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        if (featureFlags.isTodosEnabled) {
            val ordering = state.sortOrder
            val searchText = state.searchQuery
            val isSearching = state.isSearchExpanded

            // Toggling the switch is sent as SetRefreshing, not as a sort or search change.
            val onSwitchChanged = { checked: Boolean ->
                onAction(LanroTixViewModel.Action.SetRefreshing(checked))
            }

            val onItemSelected = { item: Ordering ->
                onAction(LanroTixViewModel.Action.SelectSort(item))
            }

            val onQueryChanged = { query: String ->
                onAction(LanroTixViewModel.Action.SetQuery(query))
            }

            OrderingAndSearchBar(
                ordering = ordering,
                searchText = searchText,
                isSearching = isSearching,
                onSwitchChanged = onSwitchChanged,
                onItemSelected = onItemSelected,
                onQueryChanged = onQueryChanged,
            )
        } else {
            // Without the flag, only the query is shown; its edits still go through SetQuery, as
            // in the flagged bar.
            val searchText = state.searchQuery
            val onQuerySubmitted = {query: String ->
                onAction(LanroTixViewModel.Action.SetQuery(query))
            }
            SearchBar(
                searchText,
                onQueryChanged = onQuerySubmitted,
            )
        }
    }
}

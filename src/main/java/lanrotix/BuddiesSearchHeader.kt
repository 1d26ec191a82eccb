package lanrotix

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sync.FeatureFlags
import app.ui.OrderingAndSearchBar

/**
 * The top of the discover tab: the feed order and the user search. An expanded search field
 * hides the order selector.
 */
@Composable
fun BuddiesSearchHeader(
    featureFlags: FeatureFlags,
    state: LanroTixViewModel.State,
    onAction: (LanroTixViewModel.Action) -> Unit,
) {
    OrderingAndSearchBar(
        ordering = state.sortOrder,
        searchText = state.query,
        isSearchExpanded = state.isSearchExpanded,
        onSearchExpand = { onAction(LanroTixViewModel.Action.SetRefreshing(it)) },
        modifier = Modifier.padding(12.dp),
        onOrderChange = { onAction(LanroTixViewModel.Action.SelectSort(it)) },
        onTextChange = { onAction(LanroTixViewModel.Action.SetQuery(it)) },
    )
}

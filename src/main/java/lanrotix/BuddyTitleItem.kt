package lanrotix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BuddyTitleItem(
    private val state: BuddiesUiState
) {
    /**
     * Shows state.title as this list item's section heading.
     */
    @Composable
    fun renderTitle(scope: LazyItemScope) {
        val title = state.title

        BuddiesSectionTitle(title = title)
    }
}

package lanrotix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BuddiesSectionHeader(
    private val state: BuddiesUiState
) {
    /**
     * Shows state.title as the heading for this section.
     */
    @Composable
    fun renderTitle(scope: LazyItemScope) {
        val title = state.title

        BuddiesSectionTitle(title = title)
    }
}

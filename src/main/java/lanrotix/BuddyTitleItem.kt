/*
 * Renders a lazy-list title item as FeedEnd, handing it the whole view model state.
 */
package lanrotix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class BuddyTitleItem(
    private val state: LanroTixViewModel.State
) {
    @Composable
    fun renderTitle(scope: LazyItemScope) {
        FeedEnd(state = state)
    }
}

/*
 * Renders one paged buddies record as a BuddyDayCard with its default display options, looked up
 * by lazy-list index. Nothing is drawn when state has no current user, and no spacing follows the
 * card.
 */
package lanrotix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.graphql.FetchBuddiesRecordsQuery
import paging.LazyItem

class SectionItemRenderer(
    private val lazyListItems: List<LazyItem<FetchBuddiesRecordsQuery.Node>>,
    private val state: LanroTixViewModel.State
) {
    @Composable
    fun renderListItem(scope: LazyItemScope, index: Int) {
        val item = lazyListItems[index]

        val me = state.me

        if (me != null) {
            BuddyDayCard(
                me = me,
                buddiesRecord = item.data.buddiesRecordFields,
                buddiesRecordUser = item.data.buddiesRecordUserFields
            )
        }
    }
}

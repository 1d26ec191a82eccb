/*
 * Renders one paged buddies record as a full BuddyDayCard followed by vertical spacing, looking
 * the record up by its lazy-list index.
 */
package lanrotix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.graphql.FetchBuddiesRecordsQuery
import paging.LazyItem

class BuddyListItemRenderer(
    private val lazyListItems: List<LazyItem<FetchBuddiesRecordsQuery.Node>>,
    private val state: LanroTixViewModel.State
) {
    @Composable
    fun renderListItem(scope: LazyItemScope, index: Int) {
        // The index must be within lazyListItems; out of range, the list lookup throws.
        val item = lazyListItems[index]

        val me = state.me

        // With no current user in state, nothing is drawn, not even the spacer.
        if (me != null) {
            BuddyDayCard(
                me = me,
                buddiesRecord = item.data.buddiesRecordFields,
                buddiesRecordUser = item.data.buddiesRecordUserFields,
                showAvatar = true,
                showFooter = true,
                showCaption = true,
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

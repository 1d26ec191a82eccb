package lanrotix

import androidx.compose.runtime.Composable
import app.graphql.FetchBuddiesRecordsQuery
import paging.LazyItem

/**
 * One weigh-in post of a feed, as a full day card with caption and footer. Nothing is drawn until
 * the user is known. Loading the item asks for the next page near the end of the list.
 */
@Composable
fun BuddyPost(item: LazyItem<*>, state: LanroTixViewModel.State) {
    val node = item.load() as FetchBuddiesRecordsQuery.Node
    state.me?.let { me ->
        BuddyDayCard(
            me = me,
            buddiesRecord = node.buddiesRecordFields,
            buddiesRecordUser = node.buddiesRecordUserFields,
            showCaption = true,
            showFooter = true,
        )
    }
}

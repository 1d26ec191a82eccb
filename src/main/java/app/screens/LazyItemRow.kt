/*
 * Renders one entry of a paged buddy list. The item at the given index is loaded and cast to
 * FetchBuddiesRecordsQuery.Node, and its record and user field groups fill a BuddyDayCard. A 16 dp
 * spacer follows every entry.
 */
package app.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.account.BuddyViewModel
import app.graphql.FetchBuddiesRecordsQuery
import lanrotix.BuddyDayCard
import paging.LazyItem

internal class LazyItemRow(
    private val viewState: BuddyViewModel.State,
    private val items: List<LazyItem<Any>>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list access throws.
        val item = items[index]

        // The card is drawn only while the view state holds a non-null me, but the spacer is drawn
        // regardless. load is called once per field group, and a non-Node item makes the cast
        // throw.
        viewState.me?.let { me ->
            BuddyDayCard(
                me = me,
                buddiesRecord = (item.load() as FetchBuddiesRecordsQuery.Node).buddiesRecordFields,
                buddiesRecordUser = (item.load() as FetchBuddiesRecordsQuery.Node).buddiesRecordUserFields,
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )
    }
}

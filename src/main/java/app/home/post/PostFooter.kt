package app.home.post

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.MeFields
import app.ui.ColorPalette

/**
 * The footer under a day's post: each reaction with its count (the viewer's own reaction in bold)
 * and the number of comments.
 */
@Composable
fun postFooter(
    meFields: MeFields,
    buddyRecords: BuddiesRecordFields,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        buddyRecords.reactionsSummary.filter { it.count > 0 }.forEach { summary ->
            val isMine = buddyRecords.myReaction?.reaction == summary.reaction
            Text(
                "${summary.reaction} ${summary.count}",
                fontSize = 15.sp,
                fontWeight = if (isMine) FontWeight.Bold else FontWeight.Normal,
                color = ColorPalette.textSecondary,
            )
        }
        Spacer(Modifier.weight(1f))
        if (buddyRecords.commentsCount > 0) {
            Text(
                if (buddyRecords.commentsCount == 1) "1 comment" else "${buddyRecords.commentsCount} comments",
                fontSize = 15.sp,
                color = ColorPalette.textSecondary,
            )
        }
    }
}

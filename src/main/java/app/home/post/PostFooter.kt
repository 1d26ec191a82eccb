/*
 * Draws the footer row and, while the view model's state holds a sheet, a bottom sheet under it.
 * Taps in the row become Actions sent to a ReactionsViewModel. That model's state.sheet decides
 * which sheet opens: the reaction picker, the list of who reacted, or the comments. Dismissing the
 * sheet sends CloseSheet, and the sheet closes only once the state drops it.
 */
package app.home.post

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphql.fragment.BuddiesRecordFields
import app.graphql.fragment.MeFields
import app.ui.ColorPalette
import lanrotix.BuddyReactionPicker
import lanrotix.Reactions
import lanrotix.ReactionsViewModel
import lanrotix.ReactionsViewModel.Action
import lanrotix.RecordCommentsSheet
import lanrotix.RecordReactionsSheet
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The footer under a day's post: each reaction with its count (the viewer's own reaction in bold)
 * and the number of comments. A tap shows who reacted (or the picker while nobody has), a long
 * press picks a reaction, and the comments open their sheet.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun postFooter(
    meFields: MeFields,
    buddyRecords: BuddiesRecordFields,
    modifier: Modifier = Modifier,
) {
    // The key gives each record its own view model, so footers of different posts in a list keep
    // separate sheet state; meFields is handed in only when the model is created.
    val viewModel = koinViewModel<ReactionsViewModel>(key = "reactions-${buddyRecords.id}") { parametersOf(meFields) }
    val state by viewModel.state.collectAsState()
    // Both the long press and a tap on a post without reactions send this. The flag is true when
    // the post's author id equals the viewer's id.
    val openPicker = Action.OpenReactionPicker(
        buddyRecords.id, buddyRecords.user.id == meFields.id, buddyRecords.user.userFields.username
    )
    // Summaries with a count of 0 count as absent. For example, counts [0, 0] give false, so a tap
    // opens the picker and "React" is shown.
    val hasReactions = buddyRecords.reactionsSummary.any { it.count > 0 }
    Row(
        modifier = modifier.fillMaxWidth()
            .combinedClickable(
                onLongClick = { viewModel.handleAction(openPicker) },
                onClick = { viewModel.handleAction(if (hasReactions) Action.OnOpenReactions(buddyRecords) else openPicker) },
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only nonzero counts are listed. The viewer's own entry is found by comparing its emoji
        // with each summary's emoji.
        buddyRecords.reactionsSummary.filter { it.count > 0 }.forEach { summary ->
            val isMine = buddyRecords.myReaction?.reaction == summary.reaction
            Text(
                "${summary.reaction} ${summary.count}",
                fontSize = 15.sp,
                fontWeight = if (isMine) FontWeight.Bold else FontWeight.Normal,
                color = ColorPalette.textSecondary,
            )
        }
        if (!hasReactions) {
            Text("React", fontSize = 15.sp, color = ColorPalette.textSecondary)
        }
        Spacer(Modifier.weight(1f))
        // This label has its own click handler that opens the comments sheet. The count is worded
        // as 0 → "Comment", 1 → "1 comment", 5 → "5 comments".
        Text(
            when (buddyRecords.commentsCount) {
                0 -> "Comment"
                1 -> "1 comment"
                else -> "${buddyRecords.commentsCount} comments"
            },
            Modifier.clickable { viewModel.handleAction(Action.OnOpenComments(buddyRecords)) },
            fontSize = 15.sp,
            color = ColorPalette.textSecondary,
        )
    }
    // With no sheet in the state the composable ends after the row.
    val sheet = state.sheet ?: return
    ModalBottomSheet(onDismissRequest = { viewModel.handleAction(Action.CloseSheet) }, containerColor = Color.White) {
        when (sheet) {
            is ReactionsViewModel.Sheet.ReactionPicker -> BuddyReactionPicker(Reactions.reactions) { reaction ->
                val mine = buddyRecords.myReaction
                // Choosing the emoji the viewer already used removes that reaction by its id. Any
                // other emoji is sent as a new reaction carrying the picker sheet's record id,
                // ownership flag and username.
                if (mine?.reaction == reaction.emoji) {
                    viewModel.handleAction(Action.RemoveReaction(mine.id, buddyRecords.id))
                } else {
                    viewModel.handleAction(Action.OnReaction(sheet.id, reaction.emoji, sheet.isMine, sheet.reactedToUsername))
                }
            }
            is ReactionsViewModel.Sheet.Reactions -> RecordReactionsSheet(sheet.recordId, meFields) { reactionId ->
                viewModel.handleAction(Action.RemoveReaction(reactionId, sheet.recordId))
            }
            is ReactionsViewModel.Sheet.Comments ->
                RecordCommentsSheet(sheet.recordId, sheet.isOwner, sheet.ownerUsername, meFields)
        }
    }
}

/*
 * Shows who reacted to a record as a paged list. A pager for the record comes from the
 * DataRepository provided by Koin and is kept across recompositions. Its state flow drives both
 * the refresh spinner and the rows. Tapping a row calls onRemove with that reaction's id, but only
 * when the reaction is the viewer's. Nothing here reloads the pager afterwards, so that is left to
 * the caller.
 */
package lanrotix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.graphql.fragment.MeFields
import app.graphql.fragment.RecordReactionFields
import app.sync.DataRepository
import app.ui.Avatar
import app.ui.ColorPalette
import org.koin.compose.koinInject
import java.util.UUID

private object RecordReactionsSheetLambdas {
    /**
     * Padded 12dp on top plus 8dp above and below, so 20dp in all sits above it.
     */
    val reactionsLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(top = 12.dp)
                .padding(vertical = 8.dp)
                .size(16.dp),
            color = ColorPalette.pressed
        )
    }
}

/**
 * Who reacted to a record, a page at a time: each reaction's emoji, avatar and username. The
 * viewer's own reaction is removed with a tap.
 */
@Composable
fun RecordReactionsSheet(recordId: UUID, me: MeFields, onRemove: (reactionId: UUID) -> Unit) {
    val repository = koinInject<DataRepository>()
    // Remembered per recordId: recomposition keeps the same pager, and a different record builds a
    // new one.
    val pager = remember(recordId) { repository.pagedReactions(recordId) }
    val paging by pager.state.collectAsState()
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Reactions", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        // Spinner shown only while a refresh is loading.
        AnimatedVisibility(paging.refreshLoading == true, content = RecordReactionsSheetLambdas.reactionsLambda)
        LazyColumn(Modifier.fillMaxWidth()) {
            // Keys come from the item, or from its hash when it has none; they must be unique
            // within the list.
            items(paging.snapshot, key = { it.key ?: it.hashCode() }) { item ->
                val reaction = item.load() as RecordReactionFields
                val isMine = reaction.user.id == me.id
                // Clickable comes before padding, so the whole padded row is the tap target. For
                // other users' reactions it is disabled and a tap does nothing.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = isMine) { onRemove(reaction.id) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Avatar(reaction.user.userFields, Modifier.size(40.dp))
                    Text(reaction.user.userFields.username, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    // Takes the spare width, so the emoji sits at the row's end.
                    Spacer(Modifier.weight(1f))
                    Text(reaction.reaction, fontSize = 24.sp)
                }
            }
        }
    }
}

/*
 * Renders a record's comment sheet: a header, a paged list of comments and an input to add one.
 * RecordCommentsSheet gets its view model from Koin, asks it to Load on entry, and reads two
 * flows: one holds the draft and the save and delete progress, the other holds the pages. A swipe
 * on a deletable row only puts that comment in toDelete. The confirmation dialog then sends
 * DeleteComment, and each newly successful save or delete triggers another Load. The composable
 * lambdas are kept in a private object, so the same instances are passed on every recomposition.
 */
package lanrotix

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.dialog.LinaAlertDialog
import app.graphql.fragment.MeFields
import app.graphql.fragment.RecordCommentFields
import app.ui.Avatar
import app.ui.SendableMessageInput
import kotlinx.coroutines.launch
import model.AvatarUrl
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import java.util.UUID
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.ColorPalette

private object RecordCommentsSheetLambdas {
    /**
     * Small spinner shown under the header while the pages are refreshing.
     */
    val animatedContentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .size(16.dp),
            color = ColorPalette.pressed
        )
    }

    // Background shown behind a comment while it is swiped away
    val swipeDismissLambda: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .background(Color.Red)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Delete", modifier = Modifier.padding(horizontal = 8.dp), color = Color.White)
        }
    }

    /**
     * Label of the confirming button in the delete dialog; the next two fields give the cancel
     * label and the question asked.
     */
    val destructiveLambda: @Composable RowScope.() -> Unit = { Text("Delete") }
    val cancelLambda: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val deleteConfirmLambda: @Composable ColumnScope.() -> Unit = {
        Text("Do you really want to delete this comment?")
    }
}

/** One comment: the writer's avatar and username over the text. */
@Composable
fun RecordComment(comment: RecordCommentFields) {
    // The white background covers the red swipe background, so red shows only where the row has
    // slid away.
    Row(
        Modifier
            .background(Color.White)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Avatar(comment.user.userFields, Modifier.size(36.dp))
        Column {
            Text(comment.user.userFields.username, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(comment.content, fontSize = 15.sp)
        }
    }
}

/**
 * The comments of a record, a page at a time, with the field to write one. The viewer's own
 * comments (all of them on their own record) are swiped away to delete them, after a confirmation.
 */
@Composable
fun RecordCommentsSheet(recordId: UUID, isOwner: Boolean, ownerUsername: String, me: MeFields) {
    // Keyed by record, so each record gets its own view model; the three parameters reach it when
    // that instance is created.
    val viewModel = koinViewModel<RecordDetailViewModel>(key = "comments-$recordId") {
        parametersOf(recordId, isOwner, ownerUsername)
    }
    val state by viewModel.stateFlow.collectAsState()
    val paging by viewModel.uiState.collectAsState()
    // Comment waiting for confirmation; while it is non-null, the dialog below is shown.
    var toDelete by remember { mutableStateOf<RecordCommentFields?>(null) }
    // Loads the first pages once for each recordId.
    LaunchedEffect(recordId) { viewModel.onAction(RecordDetailViewModel.Action.Load) }
    // A saved or deleted comment reloads the list: a second Load refreshes the pages.
    val done = (if (state.saveCommentLoadingState.isSuccess) 1 else 0) +
        state.deleteCommentLoadingState.values.count { it.isSuccess }
    // For example, a saved comment and two deleted ones give 3. The effect reruns only when this
    // count changes, and does nothing while it is 0.
    LaunchedEffect(done) { if (done > 0) viewModel.onAction(RecordDetailViewModel.Action.Load) }

    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Comments", fontSize = 17.sp, fontWeight = FontWeight.Bold)
        AnimatedVisibility(paging.refreshLoading == true, content = RecordCommentsSheetLambdas.animatedContentLambda)
        // Weight with fill = false lets the list shrink to its content, yet it never takes more
        // than the space left beside the header and the input.
        LazyColumn(Modifier.weight(1f, fill = false).fillMaxWidth()) {
            // Falls back to the item's hash when it has no key; LazyColumn needs these keys to be
            // unique across the list.
            items(paging.snapshot, key = { it.key ?: it.hashCode() }) { item ->
                val comment = item.load() as RecordCommentFields
                // The record owner may delete any comment; other viewers may delete only their
                // own.
                if (isOwner || comment.user.id == me.id) {
                    val dismissState = rememberSwipeToDismissBoxState()
                    val scope = rememberCoroutineScope()
                    // Only end-to-start swipes dismiss. A dismiss deletes nothing: it hands the
                    // comment to the dialog and resets the box, so the row slides back whether the
                    // deletion is later confirmed or cancelled.
                    SwipeToDismissBox(
                        dismissState,
                        backgroundContent = RecordCommentsSheetLambdas.swipeDismissLambda,
                        enableDismissFromStartToEnd = false,
                        onDismiss = {
                            toDelete = comment
                            scope.launch { dismissState.reset() }
                        },
                    ) { RecordComment(comment) }
                } else {
                    RecordComment(comment)
                }
            }
        }
        // Each edit goes to the view model as SetComment and is shown back from state.comment. The
        // input shows loading while the save runs.
        SendableMessageInput(
            comment = state.comment,
            isLoading = state.saveCommentLoadingState.isLoading,
            avatarUrl = AvatarUrl(me.avatarUrl.orEmpty()),
            placeholder = "Add a comment",
            modifier = Modifier.padding(12.dp),
            onChange = { viewModel.onAction(RecordDetailViewModel.Action.SetComment(it)) },
            onSubmit = { viewModel.onAction(RecordDetailViewModel.Action.SubmitComment(it)) },
        )
    }
    // Confirming sends DeleteComment and closes the dialog. Cancel or dismissing only closes it,
    // so the comment stays.
    toDelete?.let { comment ->
        LinaAlertDialog(
            onDismissRequest = { toDelete = null },
            actions = {
                destructive(onClick = {
                    viewModel.onAction(RecordDetailViewModel.Action.DeleteComment(comment))
                    toDelete = null
                }, content = RecordCommentsSheetLambdas.destructiveLambda)
                default(onClick = { toDelete = null }, content = RecordCommentsSheetLambdas.cancelLambda)
            },
            content = RecordCommentsSheetLambdas.deleteConfirmLambda,
        )
    }
}

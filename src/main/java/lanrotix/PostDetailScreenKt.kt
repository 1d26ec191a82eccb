/*
 * Shows one record with its comments under a top bar. Two view models are fetched from Koin, both
 * given the record id. One holds the record, its author and the current user; the other holds the
 * paged comments. A load is sent to each when the id first appears. The screen draws the record
 * card and the comment list only once the record, its author and the current user are all present.
 * Until then it shows a loading or error screen based on the two fetch states combined.
 */
package lanrotix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.core.Result
import app.graphql.fragment.RecordCommentFields
import app.ui.ErrorScreen
import app.ui.LoadingScreen

import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

import java.util.UUID

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostDetailScreen(recordId: UUID) {
    // The record id goes to Koin as a construction parameter, so the view model is built for this
    // one record.
    val viewModel = koinInject<RecordViewModel>(parameters = { parametersOf(recordId) })
    val state = viewModel.uiState.collectAsState()
    // The comments under the post, a page at a time.
    val commentsViewModel = koinInject<PostDetailViewModel>(parameters = { parametersOf(recordId) })
    val comments = commentsViewModel.uiState.collectAsState()

    // Keyed on recordId, so both loads run on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(recordId) {
        viewModel.dispatch(RecordViewModel.RecordAction.Load)
        commentsViewModel.dispatch(PostDetailViewModel.Action.Load)
    }

    Scaffold(topBar = {
        TopAppBar (
            title = { Text(text = "Buddies") },
        )
    }) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            val value = state.value
            val mergedLoadingStates = value.fetchBuddiesRecordLoadingState.merge(value.fetchMeLoadingState)

            // Branches are tried in order, so loaded content wins even while a fetch is still
            // running; if no branch matches, the box stays empty.
            when {
                (value.record != null && value.recordUser != null && value.me != null)  -> {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        BuddyDayCard(me = value.me!!, buddiesRecord = value.record!!, buddiesRecordUser = value.recordUser!!)
                        // Every item in the current page snapshot is loaded and cast to
                        // RecordCommentFields before it is drawn.
                        comments.value.snapshot.forEach { RecordComment(it.load() as RecordCommentFields) }
                    }
                }
                mergedLoadingStates.isLoading -> LoadingScreen()
                mergedLoadingStates is Result.ErrorState -> ErrorScreen(error = (mergedLoadingStates as Result.ErrorState).error)
                // Both fetches finished without a record, which is read as the post having been
                // removed.
                mergedLoadingStates.isSuccess && value.record == null -> ErrorScreen(error = "This post does not exist anymore")
            }
        }
    }
}

/*
 * Shows a user picker for starting a new message: a search bar reports text changes to the view
 * model through onAction, and the list below shows the result stored in the state for the current
 * search text. Idle or loading results show three copies of the header item, an error shows
 * ErrorScreen, and a success splits users into accepted follows and everyone else, each under an
 * optional label. Tapping a row records a search analytics event and navigates to a chat screen
 * for that user.
 */
package app.screens

import analytics.Analytics
import analytics.AnalyticsEvent
import api.graphql.FollowStatus
import app.account.Screen
import app.account.SearchViewModel
import app.compose.LocalNavController
import app.core.Result
import app.graphql.SearchUsersQuery
import app.graphql.fragment.UserFields
import app.ui.Avatar
import app.ui.ErrorScreen
import app.ui.SearchBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.koin.compose.koinInject

@Composable
fun NewMessageScreen(state: SearchViewModel.State, onAction: (SearchViewModel.SearchAction) -> Unit) {
    // Remembered so the same requester stays attached to the SearchBar across recompositions; the
    // first item uses it to request focus.
    val focusRequester = remember { FocusRequester() }

    Scaffold(
        topBar = NewMessageComposables.newMessageAction,
        content = { padding ->
            LazyColumn(
                modifier = Modifier
                    .padding(padding)
                    .imePadding()
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = 12.dp)
            ) {
                item {
                    // Keyed on Unit, so it runs once each time the first item enters composition,
                    // not on every keystroke.
                    LaunchedEffect(Unit) {
                        focusRequester.requestFocus()
                    }
                    SearchBar(
                        searchText = state.searchText,
                        focusRequester = focusRequester
                    ) { text ->
                        onAction(SearchViewModel.SearchAction.SearchTextChange(text))
                    }
                }

                // Results are cached per search text, so typing "al" then "ali" reads a separate
                // entry for each. A text with no entry yet counts as idle.
                val resultState = state.searchResultsLoadingStates[state.searchText] ?: Result.IdleState

                when (resultState) {
                    is Result.LoadingState, is Result.IdleState -> {
                        // Idle and loading both show the same three repeated items until a result
                        // arrives.
                        repeat(3) {
                            item(content = NewMessageComposables.newMessageHeaderItem)
                        }
                    }

                    is Result.ErrorState -> item {
                        ErrorScreen(Modifier.padding(vertical = 20.dp), resultState.error)
                    }

                    is Result.SuccessState -> {
                        val searchResults = resultState.data
                        // An empty result for blank text falls through instead, and adds no labels
                        // and no rows.
                        if (searchResults.isEmpty() && state.searchText.isNotBlank()) {
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(16.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = """No users found for “${state.searchText}”""",
                                        fontSize = 17.sp,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                            // Ends the LazyColumn builder lambda early, so no labels or user rows
                            // are added after the message.
                            return@LazyColumn
                        }
                        // A user counts as followed only when the follow status is exactly
                        // ACCEPTED. A null anywhere in the chain or any other status puts the user
                        // in notFollowing.
                        val following = searchResults.filter { user ->
                            user.iAmFollowing?.followStatusFields?.status == FollowStatus.ACCEPTED
                        }
                        // Uses the same predicate as the filter above, so every user lands in
                        // exactly one of the two lists. This keeps each id unique across both
                        // items calls.
                        val notFollowing = searchResults.filterNot { user ->
                            user.iAmFollowing?.followStatusFields?.status == FollowStatus.ACCEPTED
                        }
                        if (following.isNotEmpty()) {
                            item(content = NewMessageComposables.followingLabelItem)
                        }
                        // Keys are user ids. Compose requires keys to be unique within the list,
                        // so the partition above must not put one user in both groups.
                        items(
                            following,
                            contentType = { null },
                            key = { it.id }
                        ) { user ->
                            NewMessageUser(user)
                        }
                        // The second label appears only when both groups have users. Results with
                        // no followed users show no label at all.
                        if (following.isNotEmpty() && notFollowing.isNotEmpty()) {
                            item(content = NewMessageComposables.communityLabelItem)
                        }
                        items(
                            notFollowing,
                            contentType = { null },
                            key = { it.id }
                        ) { user ->
                            NewMessageUser(user)
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun NewMessageUser(user: SearchUsersQuery.Node) {
    val userData = user.userFields
    // May be null; searchForUser then skips navigation but still records the event.
    val navController = LocalNavController.current

    val analytics = koinInject<Analytics>()


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { searchForUser(analytics, navController, userData) }
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Avatar(userData, Modifier.size(50.dp))
        Spacer(Modifier.width(10.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bold display name is shown only when non-empty. The username line always
            // appears.
            if (userData.displayName.isNotEmpty()) {
                Text(
                    userData.displayName,
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp
                )
            }
            Text(text = userData.username, fontSize = 17.sp)
        }
        // Takes up the leftover row width after the avatar and text.
        Spacer(Modifier.weight(1f))
    }
}

private fun searchForUser(
    analytics: Analytics,
    navController: NavHostController?,
    userData: UserFields
) {
    // The event is recorded before navigation and whether or not a nav controller exists.
    analytics.track(
        AnalyticsEvent.Search(
            type = AnalyticsEvent.Type.SEARCH
        )
    )

    // chatId is null, so the chat is identified only by userIds. The one-element list joins to the
    // bare id, so id 42 becomes "42".
    navController?.navigate(
        Screen.Chat(
            chatId = null,
            userIds = listOf(userData.id.toString()).joinToString(",")
        )
    )
}

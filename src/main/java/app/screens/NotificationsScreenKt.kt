/*
 * Renders the signed-in user's notifications as a pull-to-refresh list in which each row can be
 * tapped to open the related profile or post. NotificationsScreen gets its view model from Koin,
 * sends it a Load action once, and passes the UI state down to NotificationsScreenContent.
 * NotificationsScreenContent reads the paging state to choose between a loading screen, an empty
 * message and a lazy list. Each list entry goes through NotificationContent, which picks the first
 * non-null notification variant, builds its text and click handler, and draws it with
 * GenericNotification. Navigation goes through the composition-local controller and does nothing
 * when that controller is null.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.compose.LocalNavController
import locals.LocalWeightUnit
import app.format.toAnnotatedString
import app.format.toRecord
import app.format.withWeightUnit
import app.graphql.fragment.NotificationFields
import app.graphql.fragment.UserFields
import app.presentation.NotificationsViewModel
import app.account.Screen.BuddyProfile
import app.account.Screen.PostDetail
import app.ui.Avatar
import app.ui.BorderSide
import app.ui.ColorPalette
import app.ui.ShowLoadingScreen
import app.ui.border
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import paging.DurationFormatter

@Composable
fun NotificationsScreen() {
    // koinViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model and its loaded state.
    val viewModel = koinViewModel<NotificationsViewModel>()
    val state by viewModel.stateFlow.collectAsState()

    // With a Unit key the effect runs once each time this screen enters composition, so Load is
    // sent again if the screen leaves and then returns.
    LaunchedEffect(Unit) {
        viewModel.onAction(NotificationsViewModel.Action.Load)
    }

    Scaffold(
        topBar = { NotificationsComposables.notificationsAction() }
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding)) {
            // remember keyed on viewModel keeps the same lambda instance across recompositions, so
            // the content is not recomposed just because a new callback was created.
            NotificationsScreenContent(
                state = state,
                onAction = remember(viewModel) { { action -> viewModel.onAction(action) } }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreenContent(
    state: NotificationsViewModel.UiState,
    onAction: (NotificationsViewModel.Action) -> Unit
) {
    // paging is a flow nested inside the UI state, so it needs its own collection to recompose
    // when pages or loading flags change.
    val paging by state.paging.collectAsState()

    Box(Modifier.fillMaxWidth().height(1.dp).background(ColorPalette.border))

    // Any non-null refreshLoading with an empty snapshot shows the full-screen loader. For
    // example, refreshLoading = true with 0 items shows the loader, while refreshLoading = null
    // with 0 items falls through to the empty message.
    if (paging.refreshLoading != null && paging.snapshot.size == 0) {
        ShowLoadingScreen()
    } else {
        // The pull spinner shows only when refreshLoading is exactly true. Both null and false
        // leave it hidden.
        val isRefreshing = paging.refreshLoading == true

        // A pull calls updateSnapshot(true) on the paging object directly and does not go through
        // onAction.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { paging.updateSnapshot(true) }
        ) {
            if (paging.snapshot.size == 0) {
                Column(
                    Modifier.fillMaxSize().padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "No notifications so far",
                        Modifier.padding(horizontal = 20.dp),
                        color = ColorPalette.secondaryText,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                LazyColumn(
                    Modifier.fillMaxSize().background(ColorPalette.background),
                    contentPadding = PaddingValues(bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        // The divider is the first lazy item, so it scrolls away with the list
                        // instead of staying pinned.
                        NotificationsComposables.notificationsDivider(this)
                    }
                    // Lazy list keys must be unique within the list, because Compose throws on
                    // duplicates. Items without a key fall back to their hashCode, so two equal
                    // key-less items would clash.
                    items(
                        items = paging.snapshot,
                        key = { it.key ?: it.hashCode() },
                        contentType = { null }
                    ) {
                        // The loaded value is cast without a check, so any item that is not a
                        // NotificationFields throws a ClassCastException here.
                        NotificationContent(it.load() as NotificationFields)
                    }
                    // The footer loader is added as a trailing item only while the next page is
                    // loading.
                    if (paging.appendLoading) {
                        item {
                            NotificationsComposables.loadingMoreItem(this)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable notification row: an avatar, then the bold username, the action text and a
 * grey relative time. The row has only a bottom border, so stacked rows share a single dividing
 * line.
 */
@Composable
fun GenericNotification(
    who: UserFields,
    text: String,
    createdAt: kotlinx.datetime.Instant,
    onClick: () -> Unit,
) {
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color.White)
            .border(1.dp, ColorPalette.border, setOf(BorderSide.bottom))
    ) {
        // clickable comes before padding, so the whole padded area, not just the inner content,
        // responds to taps.
        Column(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Avatar(who, Modifier.size(50.dp))
                Text(
                    buildAnnotatedString {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(who.username)
                        }
                        // The leading and trailing spaces separate the text from the bold username
                        // and from the time suffix.
                        append(" $text ")
                        withStyle(SpanStyle(color = ColorPalette.secondaryText)) {
                            // koinInject is resolved inside the string builder, which works
                            // because buildAnnotatedString is inline and runs within the
                            // composable.
                            append(koinInject<DurationFormatter>().formatInstantAgo(createdAt))
                        }
                    },
                    Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * Exactly one branch renders, the first variant whose field is non-null, checked in this order:
 * follow request, new follower, accepted request, reaction, comment on your record, comment on a
 * record you commented on. If every variant is null, this call emits nothing.
 */
@Composable
fun NotificationContent(
    notification: NotificationFields,
) {
    // Despite its name, this value is the injected DurationFormatter, and its decimalSeparator
    // flow is what record formatting reads.
    val viewModel = koinInject<DurationFormatter>()
    // The decimalSeparator from the shared view model is passed into record formatting, so reaction and
    // comment rows recompose when it changes.
    val decimalSeparator by viewModel.decimalSeparator.collectAsState()
    val navController = LocalNavController.current
    // weightUnit comes from the composition local, so rows re-render their record text when the
    // provided unit changes.
    val weightUnit = LocalWeightUnit.current

    val followRequestNotification = notification.onUserWantsToFollowYouNotification
    val followingNotification = notification.onUserStartedToFollowYouNotification
    val acceptedRequestNotification =
        notification.onUserAcceptedYourFollowRequestNotification
    val reactionNotification =
        notification.onUserReactedToYourRecordNotification
    val commentYourPostNotification =
        notification.onUserCommentedOnYourRecordNotification
    val commentYouCommentedNotification =
        notification.onUserCommentedOnRecordYouCommentedNotification

    if (followRequestNotification != null) {
        // Follow request and new follower rows both take the user from the request's owner, while
        // the accepted row takes it from the buddy, because the other person holds a different
        // role in each case.
        val who = followRequestNotification.buddy.buddyRequestFields.owner.userFields
        GenericNotification(
            who, "wants to follow you",
            notification.createdAt,
            remember(followRequestNotification, navController) {
                {
                    navigateToFollowRequest(
                        followRequestNotification,
                        navController
                    )
                }
            }
        )
    } else if (followingNotification != null) {
        val who = followingNotification.buddy.buddyRequestFields.owner.userFields
        GenericNotification(
            who, "started following you \uD83D\uDC4B",
            notification.createdAt,
            remember(followingNotification, navController) {
                {
                    navigateToNewFollower(
                        followingNotification,
                        navController
                    )
                }
            }
        )
    } else if (acceptedRequestNotification != null) {
        val who = acceptedRequestNotification.buddy.buddyFields.buddy.userFields
        GenericNotification(
            who, "accepted your follow request",
            notification.createdAt,
            remember(acceptedRequestNotification, navController) {
                {
                    navigateToAcceptedUser(
                        acceptedRequestNotification,
                        navController
                    )
                }
            }
        )
    } else if (reactionNotification != null) {
        val reaction = reactionNotification.recordReaction.recordReactionFields.reaction
        // The record is converted to the chosen weight unit before formatting, so a reaction row
        // and the post it links to show weights the same way.
        val record = reactionNotification.recordReaction.record.buddiesRecordFields
            .toRecord()
            .withWeightUnit(weightUnit)
            .toAnnotatedString(decimalSeparator = decimalSeparator)
        val who = reactionNotification.recordReaction.recordReactionFields.user.userFields
        // String interpolation uses only the plain text of the annotated record, so its span
        // styles don't carry into this row.
        val textValue = "reacted $reaction to your $record"
        GenericNotification(
            who, textValue, notification.createdAt,
            remember(reactionNotification, navController) {
                { navigateToReactedPost(reactionNotification, navController) }
            }
        )
    } else if (commentYourPostNotification != null) {
        val reaction = commentYourPostNotification.recordComment.recordCommentFields.content
        val record = commentYourPostNotification.recordComment.record.buddiesRecordFields
            .toRecord()
            .withWeightUnit(weightUnit)
            .toAnnotatedString(decimalSeparator = decimalSeparator)
        val who = commentYourPostNotification.recordComment.recordCommentFields.user.userFields
        val textValue = "commented on $record: $reaction"
        GenericNotification(
            who, textValue, notification.createdAt,
            remember(commentYourPostNotification, navController) {
                { navigateToCommentedPost(commentYourPostNotification, navController) }
            }
        )
    } else if (commentYouCommentedNotification != null) {
        // This variant does not format the record, so it depends on neither the weight unit nor
        // the decimal separator.
        val reaction = commentYouCommentedNotification.recordComment.recordCommentFields.content
        val who = commentYouCommentedNotification.recordComment.recordCommentFields.user.userFields
        val textValue = "commented as well: $reaction"
        GenericNotification(
            who, textValue, notification.createdAt,
            remember(commentYouCommentedNotification, navController) {
                { navigateToCommentedAsWellPost(commentYouCommentedNotification, navController) }
            }
        )
    }
}

/**
 * Like the other navigate helpers, this builds a route from one id turned into a string and is a
 * no-op when the controller is null.
 */
private fun navigateToAcceptedUser(
    notification: NotificationFields.OnUserAcceptedYourFollowRequestNotification,
    navController: NavHostController?
) {
    // The target is the user who accepted, found under buddyFields, not a request owner.
    val uuid = notification.buddy.buddyFields.buddy.userFields.id
    navController?.navigate(BuddyProfile("$uuid"))
}

private fun navigateToNewFollower(
    notification: NotificationFields.OnUserStartedToFollowYouNotification,
    navController: NavHostController?
) {
    val uuid = notification.buddy.buddyRequestFields.owner.userFields.id
    navController?.navigate(BuddyProfile("$uuid"))
}

private fun navigateToReactedPost(
    notification: NotificationFields.OnUserReactedToYourRecordNotification,
    navController: NavHostController?
) {
    // The three post helpers take the id from the record that was reacted to or commented on, not
    // from the reaction or the comment itself.
    val uuid = notification.recordReaction.record.id
    navController?.navigate(PostDetail("$uuid"))
}

private fun navigateToCommentedPost(
    notification: NotificationFields.OnUserCommentedOnYourRecordNotification,
    navController: NavHostController?
) {
    val uuid = notification.recordComment.record.id
    navController?.navigate(PostDetail("$uuid"))
}

private fun navigateToCommentedAsWellPost(
    notification: NotificationFields.OnUserCommentedOnRecordYouCommentedNotification,
    navController: NavHostController?
) {
    val uuid = notification.recordComment.record.id
    navController?.navigate(PostDetail("$uuid"))
}

private fun navigateToFollowRequest(
    notification: NotificationFields.OnUserWantsToFollowYouNotification,
    navController: NavHostController?
) {
    // A follow request opens the requester's profile, where the request can be handled, using the
    // same id path as navigateToNewFollower.
    val uuid = notification.buddy.buddyRequestFields.owner.userFields.id
    navController?.navigate(BuddyProfile("$uuid"))
}

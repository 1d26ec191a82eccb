/*
 * Shows one user's followers and followed users in two tabs, driven by a ProfileViewModel built
 * for that user id and starting tab. The selected tab lives in the view model's state: a tab tap
 * dispatches ProfileActionSetField and the content switches on state.tab. Both tabs share
 * UserList, which draws a pager's snapshot, and FollowRow, which keeps its own confirmation flag
 * and runs its action only after the dialog confirms. Per-user loading flags come from maps in the
 * state keyed by user id.
 */
package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.FollowersTab
import app.account.ProfileViewModel
import app.account.Screen
import app.compose.LocalNavController
import app.dialog.RemoveFollowerConfirmationDialog
import app.dialog.UnfollowConfirmationDialog
import app.graphql.FetchFollowersQuery
import app.graphql.FetchFollowingQuery
import app.graphql.fragment.UserFields
import app.model.UserId
import app.ui.Avatar
import app.ui.ColorPalette
import app.ui.LinaTabs
import app.ui.LoadingButton
import app.ui.ShowLoadingScreen
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import paging.CachedPager
import paging.LazyItem

/**
 * The followers and the following of a user, one tab each. On the signed-in user's own lists a
 * follower can be removed and a followed user unfollowed, each after a confirmation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowingFollowersScreen(userId: UserId, tabIndex: FollowersTab) {
    // parametersOf hands the user's UUID and the initial tab to the view model's definition.
    val viewModel = koinViewModel<ProfileViewModel> { parametersOf(userId.toUuid(), tabIndex) }
    val state by viewModel.state().collectAsState()
    // The action buttons need a known meId. While meId is null, both lists are drawn without them.
    val isMine = state.meId != null && state.meId == userId.toUuid()

    LaunchedEffect(Unit) {
        // Dispatched once each time the screen enters composition.
        viewModel.dispatch(ProfileViewModel.ProfileAction.ProfileActionRefresh)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.userFields?.username ?: "", fontSize = 17.sp, fontWeight = FontWeight.Bold) },
                navigationIcon = FollowersFollowingSingletons.backButton,
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The tabs follow the declaration order of FollowersTab: the selected index is the
            // state's ordinal, and a tapped index maps back through entries, so index 1 becomes
            // entries[1].
            LinaTabs(
                count = FollowersTab.entries.size,
                selected = state.tab.ordinal,
                onTabTap = { viewModel.dispatch(ProfileViewModel.ProfileAction.ProfileActionSetField(FollowersTab.entries[it])) },
            ) { index, _ ->
                val tab = FollowersTab.entries[index]
                // The enum's name is shown as it stands; for example, a followerCount of 12 gives
                // "12 Followers".
                Text("${if (tab == FollowersTab.Followers) state.followerCount else state.followingCount} ${tab.name}")
            }
            when (state.tab) {
                FollowersTab.Followers -> UserList(state.followersPaging) { node ->
                    val follower = node as FetchFollowersQuery.Node
                    // A user missing from removeFollowerStates counts as not loading. The dialog
                    // receives this flag so it can show progress too.
                    FollowRow(follower.userFields, isMine, "Remove", state.removeFollowerStates[follower.userFields.id]?.isLoading == true, ::RemoveFollowerConfirmationDialog) {
                        // A follower without iAmFollowed dispatches nothing, even after the dialog
                        // is confirmed.
                        follower.iAmFollowed?.let { follow ->
                            viewModel.dispatch(ProfileViewModel.ProfileAction.ProfileActionResult(follow.id, follower.userFields.id))
                        }
                    }
                }
                FollowersTab.Following -> UserList(state.followingPaging) { node ->
                    val followed = node as FetchFollowingQuery.Node
                    FollowRow(followed.userFields, isMine, "Following", state.unfollowStates[followed.userFields.id]?.isLoading == true, ::UnfollowConfirmationDialog) {
                        // As on the followers tab, a null iAmFollowing makes the confirmed action
                        // a no-op.
                        followed.iAmFollowing?.let { follow ->
                            viewModel.dispatch(ProfileViewModel.ProfileAction.ProfileActionCount(follow.id, followed.userFields.id))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one pager's snapshot, handing each loaded node to row for the caller to cast.
 */
@Composable
private fun UserList(paging: StateFlow<CachedPager.PagingState>?, row: @Composable (Any?) -> Unit) {
    // A missing pager flow and a pager with no state yet are both treated as loading.
    val state = paging?.collectAsState()?.value
    // A refresh over an empty snapshot shows the spinner, and so does the case above; in every
    // other case the list is drawn, even when it is empty.
    if (state == null || (state.refreshLoading != null && state.snapshot.size == 0)) {
        ShowLoadingScreen()
    } else {
        LazyColumn(Modifier.fillMaxSize()) {
            // The item's key keeps rows, and the confirmation flag each row remembers, attached to
            // the same user as the snapshot changes.
            items(items = state.snapshot, key = { it.key ?: it.hashCode() }) { item ->
                row((item as LazyItem<*>).load())
            }
        }
    }
}

/** One user, opening their profile; on my own lists with the [label] button that asks first. */
@Composable
private fun FollowRow(
    user: UserFields,
    showAction: Boolean,
    label: String,
    loading: Boolean,
    confirmation: @Composable (UserFields, Boolean, () -> Unit, () -> Unit) -> Unit,
    onConfirm: () -> Unit,
) {
    val navController = LocalNavController.current
    // Belongs to this row only. Closing or confirming the dialog resets it.
    var confirming by remember { mutableStateOf(false) }
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { navController?.navigate(Screen.BuddyProfile(userId = user.id.toString())) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(user, Modifier.size(50.dp))
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            // A blank display name is skipped, so the row then shows only the username.
            if (user.displayName.isNotEmpty()) {
                Text(user.displayName, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            }
            Text(user.username, fontSize = 17.sp, color = ColorPalette.secondaryText)
        }
        // showAction is the isMine flag, so other users' lists never show the button.
        if (showAction) {
            Box {
                // The button only opens the dialog; the action itself runs from the dialog's
                // confirm callback.
                LoadingButton(onClick = { confirming = true }, loading = loading) {
                    Text(label, fontSize = 15.sp)
                }
            }
        }
    }
    if (confirming) {
        // The dialog is drawn outside the Row, so it does not take part in the row's layout. It
        // receives the user, the loading flag, a dismiss callback and a confirm callback.
        confirmation(user, loading, { confirming = false }) {
            // The dialog is closed before onConfirm runs, so the row's button shows the loading
            // flag from then on.
            confirming = false
            onConfirm()
        }
    }
}

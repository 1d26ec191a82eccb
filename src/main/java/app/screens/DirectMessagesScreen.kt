/*
 * Shows the signed-in user's chat list from ChatListViewModel. The screen collects the view
 * model's state, then the pager held in that state, and draws the pager's current snapshot. A Load
 * action is dispatched on entry, while pull-to-refresh asks the pager for a new snapshot directly.
 * Each row loads its chat node, works out the partner and the read flag against the signed-in
 * user, and navigates by the chat's id. One of three views is drawn: a full-screen spinner, an
 * empty-list message, or the list.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ChatListViewModel
import app.account.Screen
import app.compose.LocalNavController
import app.core.ChatUserHelper
import app.graphql.FetchChatsQuery
import app.graphql.FetchMeQuery
import app.icons.AppIcons
import app.icons.PenToSquareLight
import app.ui.Avatar
import app.ui.ColorPalette
import app.ui.ShowLoadingScreen
import org.koin.compose.viewmodel.koinViewModel
import paging.LazyItem

/**
 * The direct-messages tab: the user's chats (FetchChats, paged), newest first as the server sends
 * them, each with the other member, the last message and an unread dot. A chat opens
 * Screen.Chat; the pen opens Screen.NewMessage.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DirectMessagesScreen() {
    val viewModel = koinViewModel<ChatListViewModel>()
    val state by viewModel.state.collectAsState()
    // chatsPaging is a flow nested in the state, so it needs its own collectAsState; a refresh of
    // the pager then recomposes the screen without the outer state changing.
    val paging by state.chatsPaging.collectAsState()
    val navController = LocalNavController.current
    // Null while the FetchMe result holds no data, or holds data of another type; the
    // ChatUserHelper calls below then receive a null user.
    val me = (state.meLoadingState.dataOrNull as? FetchMeQuery.Data)?.me?.meFields

    // Each entry into composition reloads the chat list.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ChatListViewModel.ChatListAction.Load)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Messages", fontSize = 17.sp, fontWeight = FontWeight.Bold) },
                actions = {
                    IconButton(onClick = { navController?.navigate(Screen.NewMessage) }) {
                        Icon(AppIcons.PenToSquareLight, contentDescription = null, modifier = Modifier.size(20.dp))
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            // refreshLoading is a nullable flag. Any non-null value with nothing loaded yet gives
            // the full-screen spinner; for example, false with an empty snapshot still shows it.
            // Once rows exist, a refresh keeps them visible under the pull indicator.
            if (paging.refreshLoading != null && paging.snapshot.size == 0) {
                ShowLoadingScreen()
            } else {
                // The indicator spins only when refreshLoading is exactly true.
                PullToRefreshBox(
                    isRefreshing = paging.refreshLoading == true,
                    onRefresh = { paging.updateSnapshot(true) }
                ) {
                    // Reached with an empty snapshot only when refreshLoading is null, that is,
                    // when no refresh is pending.
                    if (paging.snapshot.size == 0) {
                        Column(
                            Modifier.fillMaxSize().padding(horizontal = 20.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("No messages yet", color = ColorPalette.secondaryText)
                        }
                    } else {
                        LazyColumn(Modifier.fillMaxSize().background(ColorPalette.background)) {
                            // The item's own key keeps each row's identity across snapshots, and
                            // the hash stands in when the item has none.
                            items(items = paging.snapshot, key = { it.key ?: it.hashCode() }) { item ->
                                val chat = (item as LazyItem<*>).load() as FetchChatsQuery.Node
                                val members = chat.chatFields.members.map { it.user.userFields }
                                // The partner is what the avatar shows. The members come from the
                                // chat's member list, in the order the server returned them.
                                val partner = ChatUserHelper.findMatchingUser(me, members)
                                // hasMinimumRole tells whether I have read up to the last message.
                                val isRead = ChatUserHelper.hasMinimumRole(me, chat)
                                // The whole row is the tap target. The chat id is passed as its
                                // string form, and nothing happens if no NavController is
                                // provided.
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .clickable { navController?.navigate(Screen.Chat(chatId = chat.id.toString())) }
                                        .padding(12.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Avatar(partner, Modifier.size(50.dp))
                                    Column(Modifier.weight(1f)) {
                                        // An unread chat is shown with a bold title; the same
                                        // isRead flag also drives the dot at the end of the row.
                                        Text(
                                            ChatUserHelper.getFounderLabel(chat.chatFields.title, me, members),
                                            fontSize = 17.sp,
                                            fontWeight = if (isRead) FontWeight.Normal else FontWeight.Bold,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                        // The preview line is left out entirely when the chat has
                                        // no last message, so such rows show only the title.
                                        chat.chatFields.lastMessage?.let { message ->
                                            Text(
                                                message.content,
                                                color = ColorPalette.secondaryText,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis
                                            )
                                        }
                                    }
                                    // The dot sits after the weighted column, so it stays at the
                                    // row's right edge.
                                    if (!isRead) {
                                        Box(Modifier.size(10.dp).background(ColorPalette.primary, CircleShape))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

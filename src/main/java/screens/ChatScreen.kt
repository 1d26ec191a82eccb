/*
 * Renders one chat entirely from the view model's state and turns every gesture into a ChatAction
 * passed to onAction, so the screen keeps no state of its own. The paged messages come from a flow
 * collected into paging, whose snapshot feeds a list laid out from the bottom. Marking read runs
 * as an effect keyed on the chat id. The top bar leads to the partner's profile, and the input at
 * the bottom sends typing and sending back to the view model, which must update state for the
 * field to change.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.ChatViewModel
import app.account.Screen
import app.compose.LocalNavController
import app.graphql.FetchChatMessagesQuery
import app.ui.Avatar
import app.ui.BackButton
import app.ui.ColorPalette
import app.ui.SendableMessageInput
import app.ui.ShowLoadingScreen
import model.AvatarUrl
import paging.LazyItem

/**
 * One conversation: the chat title (the partner's name) over the paged messages, newest at the
 * bottom, and the message field. Opening the chat, and each new chat id, marks it read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatScreen(state: ChatViewModel.State, onAction: (ChatViewModel.ChatAction) -> Unit) {
    // The controller is used through a safe call, so tapping the title does nothing when the local
    // provides no controller.
    val navController = LocalNavController.current
    // Collecting as state recomposes the screen on each emission, keeping the loading flag and the
    // snapshot current.
    val paging by state.messagesPaging.collectAsState()

    // Keyed on chatId, the effect runs on first composition and again only when the id changes,
    // for example from null to the id a new chat receives. Recomposing with the same id does not
    // send MarkRead again.
    LaunchedEffect(state.chatId) {
        onAction(ChatViewModel.ChatAction.MarkRead)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { BackButton() },
                title = {
                    // The partner's avatar and name open their profile.
                    Row(
                        Modifier.clickable(enabled = state.partner != null) {
                            // The clickable is disabled without a partner, and the let guards the
                            // same case again; the route takes the partner's id as a string.
                            state.partner?.let { navController?.navigate(Screen.BuddyProfile(userId = it.id.toString())) }
                        },
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Avatar(state.partner, Modifier.size(32.dp))
                        Text(state.chatTitle, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    }
                }
            )
        }
    ) { padding ->
        Column(Modifier.padding(padding).imePadding().fillMaxSize()) {
            // weight(1f) gives the messages all the height the input leaves, keeping the input at
            // the bottom; imePadding above lifts both over the keyboard.
            Box(Modifier.weight(1f).fillMaxWidth()) {
                // A new chat (no id yet) has no messages to load.
                if (state.chatId != null && paging.refreshLoading != null && paging.snapshot.size == 0) {
                    // The full loading screen shows only during a refresh with no items yet, so a
                    // refresh after messages arrived keeps the list on screen.
                    ShowLoadingScreen()
                } else {
                    // Messages arrive newest first, so the list is laid out from the bottom.
                    LazyColumn(
                        Modifier.fillMaxSize(),
                        reverseLayout = true,
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Items with no key of their own are keyed by their hash code.
                        items(items = paging.snapshot, key = { it.key ?: it.hashCode() }) { item ->
                            val message = (item as LazyItem<*>).load() as FetchChatMessagesQuery.Node
                            // With no current user the right side is null, so every message is
                            // drawn as the partner's.
                            val isMine = message.user.id == state.currentUser?.id
                            // Own messages sit at the right edge, the partner's at the left.
                            Row(
                                Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                                horizontalArrangement = if (isMine) Arrangement.End else Arrangement.Start
                            ) {
                                // The background comes before the padding, so the bubble colour
                                // covers the padded area around the text.
                                Text(
                                    message.content,
                                    Modifier
                                        .background(
                                            if (isMine) ColorPalette.primary else ColorPalette.paleGray,
                                            RoundedCornerShape(16.dp)
                                        )
                                        .padding(horizontal = 12.dp, vertical = 8.dp),
                                    color = if (isMine) Color.White else ColorPalette.text,
                                    fontSize = 15.sp
                                )
                            }
                        }
                    }
                }
            }
            // The field is controlled: it shows composingMessage, and each edit goes back as
            // SetComposingMessage, so the text changes only once the view model updates state.
            // Submit sends SendMessage, and the spinner follows the send state.
            SendableMessageInput(
                comment = state.composingMessage,
                isLoading = state.sendMessageLoadingState.isLoading,
                avatarUrl = AvatarUrl(state.currentUser?.avatarUrl.orEmpty()),
                placeholder = "Message",
                modifier = Modifier.padding(12.dp),
                onChange = { onAction(ChatViewModel.ChatAction.SetComposingMessage(it)) },
                onSubmit = { onAction(ChatViewModel.ChatAction.SendMessage(it)) },
            )
        }
    }
}

/*
 * Sends inline notification replies as chat messages. onReceive takes the typed text and the chat
 * id from the broadcast, then launches the send in an injected coroutine scope that outlives the
 * receiver call. For each result it shows a toast and marks the chat read on the main thread.
 */
package so.obvio.lina.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.app.RemoteInput
import app.core.onValue
import app.sync.DataRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationDispatcher
import org.koin.core.component.KoinComponent
import uuid.parseUuid

/**
 * BroadcastReceiver for handling inline reply actions from notifications.
 */
class NotificationRemoteInputReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Dependencies are fetched from Koin lazily, on first use inside onReceive.
     */
    private val scope: CoroutineScope by lazy { getKoin().get() }
    private val chatRepository: DataRepository by lazy { getKoin().get() }
    private val chatStore by lazy { getKoin().get<NotificationDispatcher>() }
    override fun onReceive(context: Context, intent: Intent) {
        val results = RemoteInput.getResultsFromIntent(intent)
        val replyText = results?.getCharSequence("reply_text")?.toString()
        val chatId = intent.getStringExtra("chatId")?.let { parseUuid(it) }
        // Without reply text or a chat id extra, the broadcast is ignored.
        if (replyText != null && chatId != null) {
            scope.launch {
                // The returned flow is cold; the trailing collect() is what actually runs the
                // send.
                chatRepository.sendChatMessage(
                    chatId, replyText
                ).onValue { chatMessage ->
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "Message sent", Toast.LENGTH_SHORT).show()
                        // Uses the chat id carried by the sent message rather than the one parsed
                        // from the intent.
                        chatStore.markChatRead(chatMessage.sendChatMessage.chat.id)
                    }
                }.collect()
            }
        }
    }
}

package notifications

import app.sync.DataRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Receives pushes from Firebase Cloud Messaging and hands them to NotificationDispatcher; a new
 * token is registered with the backend.
 */
class PushMessagingService : FirebaseMessagingService(), KoinComponent {
    private val notificationDispatcher: NotificationDispatcher by inject()
    private val repository: DataRepository by inject()
    private val coroutineScope: CoroutineScope by inject()

    /**
     * Called on a background thread; waits until the notification is posted, as the service may be
     * stopped once this returns.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        runBlocking {
            notificationDispatcher.handleRemoteMessage(message).join()
        }
    }

    override fun onNewToken(token: String) {
        coroutineScope.launch {
            repository.registerPushToken(token)
        }
    }
}

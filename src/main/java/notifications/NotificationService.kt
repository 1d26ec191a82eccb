package notifications

/**
 * The notification side the rest of the app talks to; NotificationDispatcher implements it.
 */
interface NotificationService {
    /** Cancels the notification posted under id.hashCode() (chat notifications use "chat_<chatId>"). */
    fun cancelNotification(id: String)

    /** The name the chat screen uses for [cancelNotification]. */
    fun dismissByTag(tag: String) = cancelNotification(tag)
}

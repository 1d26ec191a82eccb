package notifications

import app.account.Screen
import app.account.Screen2
import app.graphql.fragment.UserFields

/**
 * Reads the category and data of a push message: which screens a tap opens, and the content of a
 * notification built on the device.
 */
class LinaNotificationManager {

    /** The push categories the app knows; the category string is the constant's name. */
    enum class NotificationType {
        NEW_CHAT_MESSAGE,
        USER_WANTS_TO_FOLLOW_YOU,
        USER_STARTED_TO_FOLLOW_YOU,
        USER_ACCEPTED_YOUR_FOLLOW_REQUEST,
        USER_REACTED_TO_YOUR_RECORD,
        USER_COMMENTED_ON_YOUR_RECORD,
        USER_COMMENTED_ON_RECORD_YOU_COMMENTED,
    }

    /**
     * A notification to post. [id] is hashed into the notification id; [actions] is the screen
     * stack a tap opens.
     */
    data class NotificationContent(
        val id: String?,
        val title: String?,
        val text: String?,
        val actions: List<Screen>?,
        val iconUrl: String? = null,
        val user: UserFields? = null,
    )

    /**
     * Content for a data message of a known category that carries its own "title"; null otherwise,
     * and the message's notification payload is shown instead.
     */
    fun createContent(category: String, data: Map<String, String>): NotificationContent? {
        val type = NotificationType.entries.firstOrNull { it.name == category } ?: return null
        if (type == NotificationType.NEW_CHAT_MESSAGE) return null
        val title = data["title"] ?: return null
        return NotificationContent(
            id = data["id"],
            title = title,
            text = data["body"],
            actions = parseIntent(category, data),
            iconUrl = data["iconUrl"],
        )
    }

    companion object {
        /**
         * The screen stack for a notification of this category, from the ids in its data; null for an
         * unknown category.
         */
        fun parseIntent(category: String, data: Map<String, String>): List<Screen>? {
            val type = NotificationType.entries.firstOrNull { it.name == category } ?: return null
            return when (type) {
                NotificationType.NEW_CHAT_MESSAGE ->
                    data["chatId"]?.let { listOf(Screen.Home(Screen2.DirectMessages), Screen.Chat(it)) }
                        ?: listOf(Screen.Home(Screen2.DirectMessages))

                NotificationType.USER_WANTS_TO_FOLLOW_YOU,
                NotificationType.USER_STARTED_TO_FOLLOW_YOU,
                NotificationType.USER_ACCEPTED_YOUR_FOLLOW_REQUEST ->
                    data["userId"]?.let { listOf(Screen.Home(Screen2.Buddies), Screen.BuddyProfile(userId = it)) }
                        ?: listOf(Screen.Home(Screen2.Buddies), Screen.Notifications)

                NotificationType.USER_REACTED_TO_YOUR_RECORD,
                NotificationType.USER_COMMENTED_ON_YOUR_RECORD,
                NotificationType.USER_COMMENTED_ON_RECORD_YOU_COMMENTED ->
                    data["recordId"]?.let { listOf(Screen.Home(), Screen.PostDetail(it)) }
                        ?: listOf(Screen.Home(), Screen.Notifications)
            }
        }
    }
}

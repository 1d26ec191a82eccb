/*
 * Compares chat users' ids with the signed-in user's id to find the other participants and whether
 * the chat is read.
 */
package app.core

import app.graphql.FetchChatsQuery
import app.graphql.fragment.MeFields
import app.graphql.fragment.UserFields

object ChatUserHelper {
    fun findMatchingUser(me: MeFields?, chatUsers: List<UserFields>): UserFields? =
        chatUsers.firstOrNull { it.id != me?.id }

    /**
     * An explicit name wins. Otherwise it uses the first other user, with a suffix when isCreator
     * is set, or an empty string if there is none. A null me makes every user count as other.
     */
    fun getFounderLabel(name: String?, me: MeFields?, chatUsers: List<UserFields>) =
        name ?: chatUsers.firstOrNull { it.id != me?.id }
            ?.let { founder -> if (founder.isCreator) "${founder.username} - founder of Exampla" else founder.username } ?: ""

    fun withoutUser(me: MeFields?, chatUsers: List<UserFields>): List<UserFields> {
        return chatUsers.filter { user -> user.id != me?.id }
    }

    fun hasMinimumRole(me: MeFields?, chat: FetchChatsQuery.Node): Boolean {
        val member = chat.chatFields.members.find {
            it.user.id == me?.id
        }

        val lastReadAt = member?.lastReadAt
        val lastMessage = chat.chatFields.lastMessage

        // True only for a member whose lastReadAt is at or after the last message. With no
        // messages, a set lastReadAt is enough, and a null lastReadAt always gives false.
        return member != null && (lastReadAt != null && (lastMessage == null || (lastReadAt >= lastMessage.createdAt)))
    }
}

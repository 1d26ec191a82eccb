package app.graphql

import K4.A_2
import K4.Q_2
import K4.a_2
import K4.b_2
import K4.r_2
import O4.g_2
import Xa.n_2
import api.graphql.MutationType
import app.graphql.adapters.SendChatMessageMutationAdapter
import app.graphql.adapters.SendMessageVariablesAdapter
import app.graphql.fragment.ChatFields
import app.graphql.fragment.UserFields
import app.graphql2.SendChatMessageSelections
import java.util.UUID

/**
 * Both are required, since DOCUMENT declares $chatId as UUID! and $content as String!. chatId is
 * sent as the server argument named chat, not chatId.
 */
data class SendChatMessageMutation(val chatId: UUID, val content: String) : Q_2<SendChatMessageMutation.Data> {
    override fun e(): String = DOCUMENT

    override fun f(): String = "SendChatMessage"

    override fun d(): String = "c296ab9fcd592770d32e67f9dd721a88f6a8ec41e45ebdbe6e14403b2b87bb66"

    // Writes the mutation variables
    override fun b(
        writer: g_2,
        customScalarAdapters: A_2,
        withDefaultValues: Boolean
    ) {
        SendMessageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun c(): a_2<Data> = b_2.d(SendChatMessageMutationAdapter, false, 1, null)

    // Root "data" field with the mutation's selections
    override fun a(): r_2 = r_2.a_2("data", MutationType.type)
        .d(SendChatMessageSelections.selections)
        .b()

    /**
     * The whole response hangs off the single sendChatMessage field selected in DOCUMENT.
     */
    data class Data(
        val sendChatMessage: SendChatMessage
    ) : Q_2.a_2

    /**
     * deletedAt is the only nullable timestamp; createdAt and updatedAt are never null here.
     */
    data class SendChatMessage(
        val __typename: String,
        val id: UUID,
        val createdAt: n_2,
        val updatedAt: n_2,
        val deletedAt: n_2?,
        val user: User,
        val content: String,
        val chat: Chat
    )

    data class User(
        val __typename: String,
        val id: UUID,
        val userFields: UserFields
    )

    data class Chat(
        val __typename: String,
        val id: UUID,
        val chatFields: ChatFields
    )

    companion object {
        /**
         * ChatFields itself spreads UserFields for members and lastMessage.user, so UserFields
         * must stay defined even if the top-level user selection were removed. \$ stops Kotlin
         * string templates.
         */
        val DOCUMENT: String
            get() = "mutation SendChatMessage(\$chatId: UUID!, \$content: String!) { sendChatMessage(chat: \$chatId, content: \$content) { __typename id createdAt updatedAt deletedAt user { __typename ...UserFields id } content chat { __typename ...ChatFields id } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment ChatFields on Chat { __typename id createdAt updatedAt deletedAt title isGroup members { __typename id updatedAt user { __typename ...UserFields id } lastReadAt } lastMessage { __typename id createdAt updatedAt content user { __typename ...UserFields id } } }"
    }
}

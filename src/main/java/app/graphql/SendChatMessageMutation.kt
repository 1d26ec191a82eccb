/*
 * Defines the SendChatMessage GraphQL mutation, which posts text content to a chat identified by
 * UUID. It returns the created message together with its author and the chat it belongs to. As
 * with a query, document() supplies the operation text and serializeVariables writes chatId and
 * content. adapter() then parses the result into the nested Data classes, which must stay in step
 * with the selections in DOCUMENT.
 */
package app.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant
import api.graphql.MutationType
import app.graphql.adapters.SendChatMessageMutationAdapter
import app.graphql.adapters.SendMessageVariablesAdapter
import app.graphql.fragment.ChatFields
import app.graphql.fragment.UserFields
import app.graphql2.SendChatMessageMutation as SendChatMessageSelections
import java.util.UUID

/**
 * chatId is written as the $chatId variable but is passed to the server argument named chat.
 * content must be non-null, matching String! in the document.
 */
data class SendChatMessageMutation(val chatId: UUID, val content: String) : Mutation<SendChatMessageMutation.Data> {
    override fun document(): String = DOCUMENT

    override fun name(): String = "SendChatMessage"

    override fun id(): String = "c296ab9fcd592770d32e67f9dd721a88f6a8ec41e45ebdbe6e14403b2b87bb66"

    // Writes the mutation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // chatId is a UUID custom scalar in the document, so the customScalarAdapters received
        // here are handed on to the variables adapter that writes it.
        SendMessageVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = SendChatMessageMutationAdapter.obj()

    // Root "data" field with the mutation's selections
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(SendChatMessageSelections.selections)
        .build()

    data class Data(
        val sendChatMessage: SendChatMessage
    ) : Mutation.Data

    /**
     * The timestamps are kotlinx.datetime Instant values, which the response parsing must map from
     * the server's scalars. Of the three, only deletedAt is nullable and holds null when the
     * response carries no value.
     */
    data class SendChatMessage(
        val __typename: String,
        val id: UUID,
        val createdAt: Instant,
        val updatedAt: Instant,
        val deletedAt: Instant?,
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
         * ChatFields itself spreads UserFields in both members and lastMessage. For that reason
         * the document appends the UserFields definition once, followed by ChatFields, so every
         * spread in the operation and in the fragments is defined within this one string.
         */
        val DOCUMENT: String
            get() = "mutation SendChatMessage(\$chatId: UUID!, \$content: String!) { sendChatMessage(chat: \$chatId, content: \$content) { __typename id createdAt updatedAt deletedAt user { __typename ...UserFields id } content chat { __typename ...ChatFields id } } }  fragment UserFields on User { __typename id createdAt updatedAt username displayName avatarUrl age sex height bio isCreator isPrivate startWeight targetWeight latestRecord { __typename id weight localDate } planStartDate planEndDate buddiesEnabled journeyStartDate journeyStartWeight }  fragment ChatFields on Chat { __typename id createdAt updatedAt deletedAt title isGroup members { __typename id updatedAt user { __typename ...UserFields id } lastReadAt } lastMessage { __typename id createdAt updatedAt content user { __typename ...UserFields id } } }"
    }
}

/*
 * Converts the chat object of FetchChatQuery between JSON and FetchChatQuery.Chat. In the JSON,
 * the chat's own __typename and id sit in one object beside the fields of the Conversation
 * fragment. fromJson picks out the two own fields, rewinds, and hands the same object to
 * ConversationAdapter. toJson writes the own fields and then lets ConversationAdapter add its
 * fields to that same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchChatQuery
import app.graphql.fragment.ConversationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object ChatNodeAdapter : Adapter<FetchChatQuery.Chat> {

    /**
     * __typename
     * id
     * conversation
     */
    val RESPONSE_NAMES = listOf(
        "__typename",
        "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchChatQuery.Chat {
        var __typename: String? = null
        var id: UUID? = null
        loop@while (true) {
            // RESPONSE_NAMES holds only the two names read here. selectName returns a name's
            // position in that list, so the list order must match these branches; any other
            // result, such as -1, ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Returns the reader to the start of the current object, so ConversationAdapter reads all
        // of its fields, including those the loop already passed.
        reader.rewind()
        val chatFields =
            ConversationAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws, so a response without __typename or id fails here instead of
        // producing a Chat.
        return FetchChatQuery.Chat(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            chatFields = chatFields
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchChatQuery.Chat
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        ConversationAdapter.toJson(writer, customScalarAdapters, value.chatFields)
    }
}

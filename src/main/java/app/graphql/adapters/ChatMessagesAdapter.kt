/*
 * Reads and writes the top-level data of the chat-messages query, which holds one required
 * chatMessages object. That object, edges included, is parsed by EdgeConnectionAdapter through an
 * object wrapper that opens and closes the JSON object around it.
 */
package app.graphql.adapters

import app.graphql.FetchChatMessagesQuery.ChatMessages
import app.graphql.FetchChatMessagesQuery.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ChatMessagesAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("chatMessages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var chatMessages: ChatMessages? = null
        // Only chatMessages is matched, and the loop stops as soon as selectName yields anything
        // other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chatMessages = EdgeConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without chatMessages fails here rather than producing empty data.
        return Data(
            chatMessages = chatMessages ?: missingField(reader, "chatMessages")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("chatMessages")
        EdgeConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.chatMessages)
    }
}

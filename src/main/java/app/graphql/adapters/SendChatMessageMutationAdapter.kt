/*
 * Converts the top-level data of the send-message mutation. Its single required field,
 * sendChatMessage, is handed to ChatMessageAdapter inside an object wrapper that handles the
 * surrounding braces on both read and write.
 */
package app.graphql.adapters

import app.graphql.SendChatMessageMutation.Data
import app.graphql.SendChatMessageMutation.SendChatMessage
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SendChatMessageMutationAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf("sendChatMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var sendChatMessage: SendChatMessage? = null
        // Any index other than 0 ends the loop, which leaves sendChatMessage null if the key never
        // appeared.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sendChatMessage = ChatMessageAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A null here means the response had no sendChatMessage entry, and missingField turns that
        // into a parse failure that names the field.
        return Data(
            sendChatMessage = sendChatMessage ?: missingField(reader, "sendChatMessage")
        )
    }

    /**
     * Uses the same wrapper as fromJson, so a round trip writes the message object in
     * ChatMessageAdapter's field order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("sendChatMessage")
        ChatMessageAdapter.obj().toJson(writer, customScalarAdapters, value.sendChatMessage)
    }
}

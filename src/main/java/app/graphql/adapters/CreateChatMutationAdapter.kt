/*
 * Reads and writes the data root of a CreateChatMutation response, whose only field is createChat.
 * Both directions hand the nested object to MessageAdapter2 wrapped by obj(). fromJson builds a
 * Data only after createChat has been read; otherwise the name goes to missingField.
 */
package app.graphql.adapters

import app.graphql.CreateChatMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CreateChatMutationAdapter : Adapter<CreateChatMutation.Data> {
    
    val RESPONSE_NAMES = listOf("createChat")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatMutation.Data {
        var createChat: CreateChatMutation.CreateChat? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any other index ends the loop. A missing createChat is passed by name to
                // missingField.
                0 -> createChat = MessageAdapter2.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CreateChatMutation.Data(
            createChat = createChat ?: missingField(reader, "createChat")
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatMutation.Data) {
        writer.name("createChat")
        // This uses obj() with no argument, as fromJson does. Both sides go through
        // MessageAdapter2, so the JSON that is written has the shape that fromJson expects to read
        // back.
        MessageAdapter2.obj().toJson(
            writer,
            customScalarAdapters,
            value.createChat
        )
    }
}

/*
 * Reads the chat of SendChatMessageMutation by reading one JSON object twice. The first pass picks
 * out __typename and id. After reader.rewind(), the second pass gives the whole object to
 * ConversationAdapter, and its result is kept as chatFields. On writing, the two own keys come
 * first and ConversationAdapter then adds its own keys to the same open object.
 */
package app.graphql.adapters

import app.graphql.SendChatMessageMutation
import app.graphql.fragment.ConversationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.apollo.uuidAdapter
import java.util.UUID

object IdentifiedNodeAdapter : Adapter<SendChatMessageMutation.Chat> {
  /**
   * These names cover only what this adapter stores directly; ConversationAdapter reads everything
   * else after the rewind.
   */
  val fieldNames = listOf("__typename", "id")

  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): SendChatMessageMutation.Chat {
    var __typename: String? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // The rewind must come before this call. Without it, the fragment adapter would start where
    // the first loop stopped instead of at the start of the object.
    val _data = ConversationAdapter.fromJson(reader, customScalarAdapters)
    return SendChatMessageMutation.Chat(
            __typename = __typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            chatFields = _data
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: SendChatMessageMutation.Chat
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    // This call writes into the object that is already open, after id, so the chat's fragment
    // fields appear at the same level as the keys above.
    ConversationAdapter.toJson(writer, customScalarAdapters, value.chatFields)
  }
}

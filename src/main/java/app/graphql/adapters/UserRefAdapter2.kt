/*
 * Converts the chat reference inside a createChat result between JSON and Chat, which
 * MessageAdapter2 reaches through a buffered obj(true) wrapper. fromJson picks out __typename and
 * id, then rewinds the reader and lets ConversationAdapter read chatFields from the whole object.
 * Only after that does it require the two named fields. toJson writes __typename and id and then
 * appends ConversationAdapter's output to the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.CreateChatMutation.Chat
import app.graphql.fragment.ConversationAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UserRefAdapter2 : Adapter<Chat> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Chat {
    var typename: String? = null
    var id: UUID? = null
    // selectName is called once here and again at the bottom of each pass, and the loop is left
    // only through the return in the else branch.
    var idx = reader.selectName(RESPONSE_NAMES)
    while (true) {
      when (idx) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // Once the named fields are exhausted, reader.rewind() runs and ConversationAdapter reads
          // chatFields from the same reader before the required-field checks.
          reader.rewind()
          val chatFields = ConversationAdapter.fromJson(reader, customScalarAdapters)
          if (typename == null) {
            missingField(reader, "__typename")
          }

          if (id == null) {
            missingField(reader, "id")
          }

          // chatFields has no null check here, and the value ConversationAdapter returned is
          // passed straight into Chat.
          return Chat(
            __typename = typename,
            id = id,
            chatFields = chatFields
          )
        }
      }
      idx = reader.selectName(RESPONSE_NAMES)
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Chat
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name() key is written first, so the chatFields output lands beside __typename and id.
    ConversationAdapter.toJson(writer, customScalarAdapters, value.chatFields)
  }
}

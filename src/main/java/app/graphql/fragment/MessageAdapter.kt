package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import app.apollo.DateAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import kotlinx.datetime.Instant

object MessageAdapter : Adapter<ChatFields.LastMessage> {
  /**
   * Branch numbers in fromJson's when follow positions here, so keep both in step when adding or
   * reordering names.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "content", "user", )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatFields.LastMessage {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var content: String? = null
    var user: ChatFields.User1? = null
    // Reads fields until the reader reports no further known name.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> content = StringAdapter.fromJson(reader, customScalarAdapters)
        // user is wrapped with flag true, unlike the false used for nested adapters in
        // ConversationAdapter. toJson must wrap it the same way.
        5 -> user = UserAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField reports a missing required field and does not return.
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (createdAt == null) {
      missingField(reader, "createdAt")
    }
    if (updatedAt == null) {
      missingField(reader, "updatedAt")
    }
    if (content == null) {
      missingField(reader, "content")
    }
    if (user == null) {
      missingField(reader, "user")
    }
    // Every field is checked above, so none of the six can be null here.
    return ChatFields.LastMessage(
      __typename = __typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      content = content,
      user = user
    )
  }

  /**
   * Writes all six names in RESPONSE_NAMES order, each through the same adapter fromJson reads it with.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChatFields.LastMessage,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("user")
    UserAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
  }
}

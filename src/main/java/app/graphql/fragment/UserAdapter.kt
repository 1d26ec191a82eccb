/*
 * Reads a message author in two passes over one buffered object: first __typename and id, then,
 * after rewinding, the UserFields fragment through UserProfileAdapter2; toJson writes the two
 * fields followed by the fragment's own fields into the same object.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

/**
 * Reads the author of ChatFields.lastMessage: __typename and id, then the UserFields fragment
 * from the same object, so the reader must be buffered (MessageAdapter wraps this with obj(true)).
 */
object UserAdapter : Adapter<ChatFields.User1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatFields.User1 {
    var __typename: String? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind the fragment adapter would start where the first pass stopped and miss
    // the fields already consumed.
    reader.rewind()
    val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    // The missingField checks run after the fragment is read, so a missing id fails only once
    // UserProfileAdapter2 has finished.
    return ChatFields.User1(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userFields = userFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatFields.User1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}

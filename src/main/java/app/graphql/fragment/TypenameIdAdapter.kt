/*
 * Reads and writes the user object of RecordCommentFields. fromJson reads __typename and id, then
 * rewinds the reader to the start of the same object and hands it to UserProfileAdapter2 to fill
 * the userFields fragment. toJson writes the two keys and then lets UserProfileAdapter2 write its
 * own keys into that same object, so both passes share one JSON object.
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
 * @see RecordCommentFields.User
 */
object TypenameIdAdapter : Adapter<RecordCommentFields.User> {
  /**
   * Only these two keys are read directly; all fragment fields are left to UserProfileAdapter2.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordCommentFields.User {
    var _typename: String? = null
    var id: UUID? = null
    var userFields: UserFields? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop has already consumed the object, so without rewind the fragment adapter would start
    // at its end; this needs a reader that supports rewinding.
    reader.rewind()
    userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    return RecordCommentFields.User(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userFields = userFields!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecordCommentFields.User,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No name call comes first: the fragment's fields are merged flat into the user object rather
    // than nested under a key.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}

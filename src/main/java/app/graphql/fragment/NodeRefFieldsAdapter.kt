/*
 * Reads __typename and id in one pass, then rewinds so that UserProfileAdapter2 parses the same
 * object again. toJson writes the two names and then lets the fragment adapter append its own
 * fields.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import app.apollo.uuidAdapter
import java.util.UUID

/**
 * Builds ChatFields.User from two named fields plus the UserProfileAdapter2 fragment, all taken
 * from one JSON object.
 */
object NodeRefFieldsAdapter : Adapter<ChatFields.User> {
  /**
   * The when in fromJson branches on these two positions, so the list order and the branch numbers
   * must stay in step.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatFields.User {
    var __typename: String? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the same object
    reader.rewind()
    // The fragment is parsed before the missingField checks below, so it runs even when __typename
    // or id turns out to be absent.
    val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    return ChatFields.User(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userFields = userFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatFields.User) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // No writer.name comes before this call, so the fragment's fields land in the same JSON object
    // as __typename and id, which is the shape fromJson reads back.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}

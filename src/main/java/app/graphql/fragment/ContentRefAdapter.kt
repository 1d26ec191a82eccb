/*
 * Converts a JSON object carrying __typename and id into BuddiesRecordFields.IAmFollowing and
 * back, with FollowStatusFields taken from and written into that same object. fromJson first
 * collects the two own fields, then rewinds and hands the whole object to
 * FollowStatusFieldsAdapter. toJson writes the two names and then lets that adapter append its own
 * names, so the caller must already have opened the object and must close it.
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

object ContentRefAdapter : Adapter<BuddiesRecordFields.IAmFollowing> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields.IAmFollowing {
    var __typename: String? = null
    var id: UUID? = null
    var followStatusFields: FollowStatusFields? = null
    // Each selectName result is the position of a name in RESPONSE_NAMES, so the JSON may list the
    // two fields in either order; the loop stops at the first result other than 0 or 1.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields again from the start of the same object
    reader.rewind()
    followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
    return BuddiesRecordFields.IAmFollowing(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      followStatusFields = followStatusFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordFields.IAmFollowing) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
  }
}

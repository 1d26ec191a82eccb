/*
 * Maps a JSON object with __typename and id to BuddiesRecordFields.IAmFollowed and back, embedding
 * FollowStatusFields taken from that same object. Reading takes two passes over one object: the
 * loop below collects the two own fields, then the reader is rewound and FollowStatusFieldsAdapter
 * reads the object again from its start. Writing mirrors this without nesting, because the
 * fragment's names follow id inside the object the caller opened.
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

object FragmentRefAdapter : Adapter<BuddiesRecordFields.IAmFollowed> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields.IAmFollowed {
    var __typename: String? = null
    var id: UUID? = null
    var followStatusFields: FollowStatusFields? = null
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
    // An absent __typename or id fails through missingField; followStatusFields is passed on just
    // as FollowStatusFieldsAdapter returned it.
    return BuddiesRecordFields.IAmFollowed(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      followStatusFields = followStatusFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordFields.IAmFollowed) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
  }
}

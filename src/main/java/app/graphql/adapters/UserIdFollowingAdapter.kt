/*
 * Converts the iAmFollowed object of the remove-follower mutation between JSON and
 * RemoveFollowerMutation.IAmFollowed. It takes __typename and a UUID id itself and the rest
 * through the FollowStatusFieldsAdapter fragment. fromJson reads the object twice: its own loop
 * first, then, after a rewind, the fragment from the beginning. It therefore relies on a
 * rewindable reader, such as the buffered one that FollowingCountAdapter supplies through
 * obj(true).
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RemoveFollowerMutation
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UserIdFollowingAdapter : Adapter<RemoveFollowerMutation.IAmFollowed> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFollowerMutation.IAmFollowed {
    var _typename: String? = null
    var _userId: UUID? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // JSON "id" is held in _userId until it is passed on as id; missingField below reports it
        // by its JSON name "id".
        1 -> _userId = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // The fragment parse runs before the required-field checks, so a fragment error surfaces
    // before a missing id would.
    val followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
    return RemoveFollowerMutation.IAmFollowed(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = _userId ?: missingField(reader, "id"),
      followStatusFields = followStatusFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFollowerMutation.IAmFollowed) {
    writer.name("__typename")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
    // The fragment's fields follow id inside the same object; toJson writes no separate key for
    // them.
    FollowStatusFieldsAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.followStatusFields)
  }
}

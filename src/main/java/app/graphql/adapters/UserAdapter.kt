/*
 * Maps an object to UnfollowMutation.IAmFollowing and back. A first pass reads __typename and id.
 * After a rewind, FollowStatusFieldsAdapter makes a second pass to build the FollowStatusFields
 * fragment. fromJson therefore needs a reader that can return to the object's start. toJson writes
 * the fragment's fields into the same object right after id.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.UnfollowMutation
import app.graphql.fragment.FollowStatusFields
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

internal object UserAdapter : Adapter<UnfollowMutation.IAmFollowing> {
  /**
   * The branch numbers below are positions in this list.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnfollowMutation.IAmFollowing {
    var __typename: String? = null
    var id: UUID? = null
    var followStatusFields: FollowStatusFields? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Fragment fields are read again from the start of the same object.
    reader.rewind()
    followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
    // A null fragment result is accepted; only __typename and id throw through missingField when
    // absent.
    return UnfollowMutation.IAmFollowing(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      followStatusFields = followStatusFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UnfollowMutation.IAmFollowing
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
  }
}

/*
 * Reads and writes the IAmFollowing object of FetchFollowingQuery. fromJson takes __typename and
 * id by name, then rewinds the reader so FollowStatusFieldsAdapter can read the whole object again
 * for the FollowStatusFields fragment. Rewinding needs a buffered reader, which
 * UserRelationshipAdapter supplies by wrapping this adapter in obj(true).
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFollowingQuery.IAmFollowing
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object TypedNodeAdapter : Adapter<IAmFollowing> {
  val RESPONSE_FIELDS = listOf(
    "__typename",
    "id",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IAmFollowing {
    var _typename: String? = null
    var _id: UUID? = null

    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // id is parsed into a UUID by uuidAdapter, not kept as text.
        1 -> _id = uuidAdapter.fromJson(reader,customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from the start
    reader.rewind()
    val _followStatusFields: app.graphql.fragment.FollowStatusFields = app.graphql.fragment.FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)

    // __typename and id are checked only after the fragment has been read, so a missing one is
    // reported at this point.
    return IAmFollowing(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = _id ?: missingField(reader, "id"),
      followStatusFields = _followStatusFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAmFollowing) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment's fields are written with no name of their own, right after id. The result is
    // one flat object, which matches what fromJson reads back after rewinding.
    app.graphql.fragment.FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
  }
}

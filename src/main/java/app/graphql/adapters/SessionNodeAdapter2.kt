/*
 * Converts the IAmFollowed object of FetchFollowersQuery between JSON and its class, built from
 * __typename, a UUID id and a FollowStatusFieldsAdapter fragment. It matches ProjectNodeAdapter
 * step for step, and only the target class differs. fromJson first collects the direct keys, then
 * calls reader.rewind() so the fragment adapter reads the same object from its first key. This
 * needs a rewindable reader, such as the one obj(true) builds. writeValue writes __typename and
 * id, then the fragment adds its keys into the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFollowersQuery
import app.graphql.fragment.FollowStatusFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object SessionNodeAdapter2: Adapter<FetchFollowersQuery.IAmFollowed> {
  val RESPONSE_NAMES = listOf("__typename", "id")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowersQuery.IAmFollowed
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchFollowersQuery.IAmFollowed {
    var typename: String? = null
    var id: UUID? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()
    // The fragment adapter receives the reader back at the start of the object, not after id, so
    // it also sees __typename and id.
    val followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)

    return FetchFollowersQuery.IAmFollowed(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      followStatusFields = followStatusFields
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowersQuery.IAmFollowed
  ){
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
  }
}

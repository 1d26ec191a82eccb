/*
 * Reads and writes the connectWithGoogle object: __typename, a providers array and id, plus the
 * MeFields fragment. Each providers element is a buffered object handled by ViewerAdapter, which
 * rewinds to read its own fragment. After the named fields, the reader is rewound and UserAdapter2
 * reads the same object again. So fromJson depends on a rewindable reader, such as the buffered
 * one ConnectWithGoogleAdapter supplies.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.ConnectWithGoogleMutation
import app.graphql.fragment.UserAdapter2
import app.graphql.fragment.MeFields
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

internal object ConnectWithGoogleResultAdapter : Adapter<ConnectWithGoogleMutation.ConnectWithGoogle> {
  /**
   * A name's position in this list is the branch number used below.
   */
  private val RESPONSE_NAMES = listOf("__typename", "providers", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConnectWithGoogleMutation.ConnectWithGoogle {
    var __typename: String? = null
    var providers: List<ConnectWithGoogleMutation.Provider>? = null
    var id: UUID? = null
    var meFields: MeFields? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array element by element; an empty array gives an empty list, which
        // still counts as present for the missingField check.
        1 -> providers = ViewerAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Fragment fields are read again from the start of the same object.
    reader.rewind()
    meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
    // Only the three named fields are checked; a null meFields goes through.
    return ConnectWithGoogleMutation.ConnectWithGoogle(
      __typename = __typename ?: missingField(reader, "__typename"),
      providers = providers ?: missingField(reader, "providers"),
      id = id ?: missingField(reader, "id"),
      meFields = meFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConnectWithGoogleMutation.ConnectWithGoogle
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("providers")
    // Uses the same wrapping as fromJson, so a list written here can be read back by the matching
    // branch above.
    ViewerAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.providers)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
  }
}

/*
 * Converts one element of the providers array to ConnectWithGoogleMutation.Provider and back. A
 * first pass reads __typename and id. The reader is then rewound so ProviderInfoAdapter can read
 * the ProviderInfo fragment from the same object. ConnectWithGoogleResultAdapter wraps this
 * adapter with obj(true).list(), which buffers each element and so supports the rewind.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.ConnectWithGoogleMutation
import app.graphql.fragment.ProviderInfoAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

internal object ViewerAdapter : Adapter<ConnectWithGoogleMutation.Provider> {
  /**
   * Positions in this list are the branch numbers in fromJson.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConnectWithGoogleMutation.Provider {
    var __typename: String? = null
    var id: UUID? = null
    // The type is written out in full, apart from the Provider type this adapter returns.
    var userProviderFields:
        app.graphql.fragment.ProviderInfo? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Fragment fields are read again from the start of the same object.
    reader.rewind()
    userProviderFields = ProviderInfoAdapter.fromJson(reader, customScalarAdapters)
    // userProviderFields is passed as read, even if null; only the two named fields are required.
    return ConnectWithGoogleMutation.Provider(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      userProviderFields = userProviderFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConnectWithGoogleMutation.Provider
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // Written last, after id, into the same object the enclosing wrapper opened.
    ProviderInfoAdapter.toJson(writer, customScalarAdapters, value.userProviderFields)
  }
}

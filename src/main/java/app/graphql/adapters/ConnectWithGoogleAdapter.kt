/*
 * Top-level data adapter for the Google connect mutation: in both directions it finds the
 * connectWithGoogle key and delegates that object to ConnectWithGoogleResultAdapter.
 */
package app.graphql.adapters

import app.graphql.ConnectWithGoogleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object ConnectWithGoogleAdapter : Adapter<ConnectWithGoogleMutation.Data> {
  private val RESPONSE_NAMES = listOf("connectWithGoogle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConnectWithGoogleMutation.Data {
    var connectWithGoogle: ConnectWithGoogleMutation.ConnectWithGoogle? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object, which lets ConnectWithGoogleResultAdapter call
        // rewind for its fragment pass.
        0 -> connectWithGoogle = ConnectWithGoogleResultAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // If the key never appeared, missingField throws instead of returning Data with a null.
    return ConnectWithGoogleMutation.Data(
      connectWithGoogle = connectWithGoogle ?: missingField(reader, "connectWithGoogle")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConnectWithGoogleMutation.Data
  ) {
    writer.name("connectWithGoogle")
    ConnectWithGoogleResultAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.connectWithGoogle)
  }
}

/*
 * Writes the ID token and nonce of a ConnectWithGoogleMutation as two named string fields into a
 * JSON object that the caller has already opened and will close.
 */
package app.graphql.adapters

import app.graphql.ConnectWithGoogleMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AuthTokensWriter {
  fun writeTokens(writer: JsonWriter, value: ConnectWithGoogleMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    writer.name("idToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.idToken)
    writer.name("nonce")
    StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
  }
}

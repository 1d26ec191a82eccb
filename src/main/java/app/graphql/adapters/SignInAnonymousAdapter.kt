/*
 * Reads and writes the data root of SignInAnonymousMutation, whose one required field,
 * signInAnonymous, is parsed by SessionNodeAdapter. fromJson loops until selectName returns
 * something other than 0, and fails through missingField if the field never appeared. toJson
 * writes the field back under the same name.
 */
package app.graphql.adapters

import app.graphql.SignInAnonymousMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SignInAnonymousAdapter : Adapter<SignInAnonymousMutation.Data> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SignInAnonymousMutation.Data {
    var maybe_signInAnonymous: SignInAnonymousMutation.SignInAnonymous? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() without buffering streams the nested object straight to SessionNodeAdapter, which
        // is only passed over once.
        0 -> maybe_signInAnonymous =
            SessionNodeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField never returns, so the returned Data always holds a session value.
    val signInAnonymous = maybe_signInAnonymous
    if(signInAnonymous == null) {
      missingField(reader, "signInAnonymous")
    }
    return SignInAnonymousMutation.Data(
      signInAnonymous = signInAnonymous
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SignInAnonymousMutation.Data
  ) {
    writer.name("signInAnonymous")
    SessionNodeAdapter.obj().toJson(writer, customScalarAdapters, value.signInAnonymous)
  }

  val RESPONSE_NAMES = listOf("signInAnonymous")
}

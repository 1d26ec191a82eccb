/*
 * Converts the top-level data of the signInWithGoogle mutation between JSON and
 * SignInWithGoogleMutation.Data, handing its single nested object to AuthSessionAdapter in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.SignInWithGoogleMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SignInWithGoogleDataAdapter : Adapter<SignInWithGoogleMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf(
    "signInWithGoogle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleMutation.Data {
    var _signInWithGoogle: SignInWithGoogleMutation.SignInWithGoogle? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object and wraps the inner read in the object's braces, so
        // AuthSessionAdapter sees only its fields.
        0 -> _signInWithGoogle = AuthSessionAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never came, missingField throws, so Data is never built without signInWithGoogle.
    return SignInWithGoogleMutation.Data(
      signInWithGoogle = _signInWithGoogle ?: missingField(reader, "signInWithGoogle")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithGoogleMutation.Data) {
    writer.name("signInWithGoogle")
    AuthSessionAdapter.obj(true).toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.signInWithGoogle)
  }
}

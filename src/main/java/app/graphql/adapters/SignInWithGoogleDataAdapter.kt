package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.graphql.SignInWithGoogleMutation

/**
 * Decoding of the nested object is delegated to AuthSessionAdapter in both directions.
 */
object SignInWithGoogleDataAdapter : Adapter<SignInWithGoogleMutation.SignInWithGoogleData> {
  val RESPONSE_NAMES: List<String> = listOf(
    "signInWithGoogle"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleMutation.SignInWithGoogleData {
    var _signInWithGoogle: SignInWithGoogleMutation.SignInWithGooglePayload? = null
    while(true) {
      // Branch 0 matches position 0 of RESPONSE_NAMES; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _signInWithGoogle = Adapters.obj(AuthSessionAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing field fails through missingField instead of yielding null.
    return SignInWithGoogleMutation.SignInWithGoogleData(
      signInWithGoogle = _signInWithGoogle ?: Assertions.missingField(reader, "signInWithGoogle")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithGoogleMutation.SignInWithGoogleData) {
    writer.name("signInWithGoogle")
    Adapters.obj(AuthSessionAdapter, true).toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.signInWithGoogle)
  }
}

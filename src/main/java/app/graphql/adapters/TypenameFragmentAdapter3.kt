package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.graphql.SignInWithGoogleMutation
import app.graphql.fragment.SessionFieldsAdapter

/**
 * Only "__typename" is read here; the session fields come from SessionFieldsAdapter over the same
 * object.
 */
object TypenameFragmentAdapter3 : Adapter<SignInWithGoogleMutation.SignInWithGoogleSession> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleMutation.SignInWithGoogleSession {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // Must run after the rewind; the loop above has already consumed this object's fields.
    val sessionFields = SessionFieldsAdapter.fromJson(reader, customScalarAdapters)
    return SignInWithGoogleMutation.SignInWithGoogleSession(
      typename = _typename ?: Assertions.missingField(reader, "__typename"),
      sessionFields = sessionFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithGoogleMutation.SignInWithGoogleSession) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.typename)
    // Adds the fragment's fields to the same open object, directly after "__typename".
    SessionFieldsAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.sessionFields)
  }
}

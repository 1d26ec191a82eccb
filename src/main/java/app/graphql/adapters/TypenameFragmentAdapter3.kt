/*
 * Converts the session object of the signInWithGoogle mutation between JSON and
 * SignInWithGoogleMutation.Session, keeping __typename and passing the other fields to
 * SessionFieldsAdapter. Reading takes two passes over one object: first for __typename, then again
 * from the start for the fragment. The reader given to fromJson must therefore be able to rewind.
 */
package app.graphql.adapters

import app.graphql.SignInWithGoogleMutation
import app.graphql.fragment.SessionFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter3 : Adapter<SignInWithGoogleMutation.Session> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleMutation.Session {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is taken in this pass; the fragment's fields are picked up in the second
        // pass.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val sessionFields = SessionFieldsAdapter.fromJson(reader, customScalarAdapters)
    return SignInWithGoogleMutation.Session(
      __typename = _typename ?: missingField(reader, "__typename"),
      sessionFields = sessionFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithGoogleMutation.Session) {
    writer.name("__typename")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)
    // The fragment writes its own name and value pairs straight after __typename into the same
    // object, with no key of its own.
    SessionFieldsAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.sessionFields)
  }
}

/*
 * Converts the session object of the magic-link sign-in, a SignInWithMagicLinkMutation.Session,
 * between JSON and Kotlin. Of its own keys, fromJson reads only __typename, then rewinds so
 * SessionFieldsAdapter can read the whole object into sessionFields. writeValue writes __typename
 * and then the fragment's fields into the same object. SessionAdapter calls this adapter through
 * obj(true).nullable(), which supplies the braces and handles a null session.
 */
package app.graphql.adapters

import app.graphql.SignInWithMagicLinkMutation
import app.graphql.fragment.SessionFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter : Adapter<SignInWithMagicLinkMutation.Session> {
    val RESPONSE_NAMES = listOf("__typename")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SignInWithMagicLinkMutation.Session {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val sessionFields = SessionFieldsAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required, and it is checked only after SessionFieldsAdapter has read the
        // object.
        return SignInWithMagicLinkMutation.Session(__typename = typename ?: missingField(reader,
            "__typename"), sessionFields = sessionFields)
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SignInWithMagicLinkMutation.Session
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SignInWithMagicLinkMutation.Session
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // SessionFieldsAdapter writes its fields straight after __typename, with no key of their
        // own.
        SessionFieldsAdapter.toJson(writer, customScalarAdapters, value.sessionFields)
    }
}

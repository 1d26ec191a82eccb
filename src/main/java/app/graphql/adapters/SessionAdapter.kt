/*
 * Converts the SignInWithMagicLink result of its mutation between JSON and Kotlin. fromJson reads
 * __typename, a session object and an id, then rewinds so UserAdapter2 can read the whole object
 * into meFields. writeValue writes the three keys and then UserAdapter2's fields into the same
 * object. The caller supplies the object braces.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SignInWithMagicLinkMutation
import app.graphql.fragment.UserAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object SessionAdapter : Adapter<SignInWithMagicLinkMutation.SignInWithMagicLink> {
    val RESPONSE_NAMES = listOf("__typename", "session", "id")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SignInWithMagicLinkMutation.SignInWithMagicLink {
        var typename: String? = null
        var session: SignInWithMagicLinkMutation.Session? = null
        var id: UUID? = null
        while (true) {
            // The reader must already be inside the object. Any result other than 0, 1 or 2 ends
            // the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The session object goes through TypenameWrapperAdapter wrapped by obj(true) and
                // then nullable(). writeValue builds the same wrapping.
                1 -> session = TypenameWrapperAdapter.obj(true).nullable()
                        .fromJson(reader, customScalarAdapters)
                2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        // UserAdapter2 sees every key of the rewound object, the nested session included, and
        // fills meFields from it.
        val meFields = UserAdapter2.fromJson(reader, customScalarAdapters)
        // session has no fallback, so a response without it gives a null session. typename and id
        // still go through missingField.
        return SignInWithMagicLinkMutation.SignInWithMagicLink(
                __typename = typename ?: missingField(reader, "__typename"),
                session = session,
                id = id ?: missingField(reader, "id"),
            meFields = meFields
        )
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SignInWithMagicLinkMutation.SignInWithMagicLink
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInWithMagicLinkMutation.SignInWithMagicLink,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The session key is always written. nullable() writes a null session as a JSON null, and
        // otherwise obj(true) writes the nested object through TypenameWrapperAdapter.
        writer.name("session")
        (TypenameWrapperAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, value.session)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // UserAdapter2's fields go straight after id, inside the object the caller opened.
        UserAdapter2.toJson(writer, customScalarAdapters, value.meFields)
    }
}

/*
 * Converts the signInAnonymous result of SignInAnonymousMutation between JSON and SignInAnonymous,
 * covering __typename, id and a nested session object. Unlike the fragment adapters, it reads
 * every field in one loop and never rewinds. The session object goes through
 * TypenameFragmentAdapter2, wrapped in obj(true) because that adapter rewinds the reader, and in
 * nullable() because session may be null.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SignInAnonymousMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object SessionNodeAdapter : Adapter<SignInAnonymousMutation.SignInAnonymous> {

    /**
     * __typename
     * id
     * session
     */
    val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "session"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignInAnonymousMutation.SignInAnonymous {
        var __typename: String? = null
        var id: UUID? = null
        var session: SignInAnonymousMutation.Session? = null
        loop@ while (true) {
            // The three names are indexed 0 to 2 in the same order as these branches. session is a
            // real key here, not a fragment.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                // session is read with the same adapter chain that toJson uses to write it.
                2 -> session = TypenameFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // __typename and id throw through missingField if absent, but session does not, so a
        // missing or null session gives session = null.
        return SignInAnonymousMutation.SignInAnonymous(
         __typename = __typename ?: missingField(reader, "__typename"),
         id = id ?: missingField(reader, "id"),
         session = session
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignInAnonymousMutation.SignInAnonymous) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("session")
        TypenameFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.session)
    }
}

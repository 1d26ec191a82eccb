/*
 * Reads and writes the magic-link sign-in mutation data: a single required signInWithMagicLink
 * object delegated to SessionAdapter.
 */
package app.graphql.adapters

import app.graphql.SignInWithMagicLinkMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object MagicLinkSignInAdapter : Adapter<SignInWithMagicLinkMutation.Data> {
    val RESPONSE_NAMES = listOf("signInWithMagicLink")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SignInWithMagicLinkMutation.Data {
        var signInWithMagicLink: SignInWithMagicLinkMutation.SignInWithMagicLink? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object in memory before SessionAdapter reads it.
                // Reading and writing use the same wrapper, so both sides handle the same shape.
                0 -> signInWithMagicLink = SessionAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // missingField throws when the key is absent. The Elvis also smart-casts the value to
        // non-null for the constructor.
        signInWithMagicLink ?: missingField(reader, "signInWithMagicLink")
        return SignInWithMagicLinkMutation.Data(signInWithMagicLink = signInWithMagicLink)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SignInWithMagicLinkMutation.Data
    ) {
        writer.name("signInWithMagicLink")
        SessionAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.signInWithMagicLink)
    }
}

/*
 * Writes the sign-in mutation's idToken, nonce and shouldRegister variables as named JSON values
 * into an object the caller has already opened, since it never calls beginObject or endObject
 * itself.
 */
package app.graphql.adapters

import app.graphql.SignInWithAppleMutation
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AuthInputAdapter {
    fun writeInput(writer: JsonWriter, value: SignInWithAppleMutation, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Each name call has to come right before the value it labels.
        writer.name("idToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.idToken)
        writer.name("nonce")
        StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
        writer.name("shouldRegister")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRegister)
    }
}

/*
 * Writes the Google sign-in mutation's variables idToken, nonce and shouldRegister, always, in
 * that order.
 */
package app.graphql.adapters

import app.graphql.SignInWithGoogleMutation
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object SignInArgsWriter {
    fun write(
        writer: JsonWriter,
        value: SignInWithGoogleMutation,
        customScalarAdapters: CustomScalarAdapters,
        areAdaptersAccessedViaDefinedAsRecursiveAdapterFunctions: Boolean
    ) {
        // None of these is Optional, so every key is written each time. Only names and values are
        // written, so the caller supplies the surrounding object.
        writer.name("idToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.idToken)
        writer.name("nonce")
        StringAdapter.toJson(writer, customScalarAdapters, value.nonce)
        writer.name("shouldRegister")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRegister)
    }
}

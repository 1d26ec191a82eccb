package app.graphql.adapters

import app.graphql.SignInWithMagicLinkMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the SignInWithMagicLinkMutation variables: $code is required, so it is written on every call.
 */
object SignInWithMagicLinkMutationSerializer {
    fun serializeVariables(writer: JsonWriter, value: SignInWithMagicLinkMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("code")
        StringAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

/*
 * Writes the usage variable of the auth code mutation as one named JSON string field.
 */
package app.graphql.adapters

import app.graphql.CreateAuthCodeMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the CreateAuthCodeMutation variables into an object the caller has already opened.
 */
object CreateAuthCodeVariablesWriter {
    @Suppress("UNUSED_PARAMETER")
    fun writeVariables(
        writer: JsonWriter,
        value: CreateAuthCodeMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("usage")
        // StringAdapter takes a non-null String, so usage is written on every call, and
        // withDefaultValues changes nothing.
        StringAdapter.toJson(writer, customScalarAdapters, value.usage)
    }
}

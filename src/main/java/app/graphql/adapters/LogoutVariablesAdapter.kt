/*
 * Writes the refreshToken variable of the logout mutation as one JSON string field.
 */
package app.graphql.adapters

import app.graphql.LogoutMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the LogoutMutation variables into an object the caller has already opened.
 */
object LogoutVariablesAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun write(
        writer: JsonWriter,
        value: LogoutMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("refreshToken")
        // The token is written as held on every call, whatever withDefaultValues says.
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}

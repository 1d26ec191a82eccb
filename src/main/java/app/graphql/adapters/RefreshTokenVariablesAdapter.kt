package app.graphql.adapters

import app.graphql.RefreshTokenMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the RefreshTokenMutation variables: $refreshToken is required, so it is written on every call.
 */
object RefreshTokenVariablesAdapter {
    fun write(writer: JsonWriter, value: RefreshTokenMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("refreshToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.refreshToken)
    }
}

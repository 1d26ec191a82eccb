/*
 * Writes the username variable of the availability query as one JSON string field.
 */
package app.graphql.adapters

import app.graphql.IsUsernameAvailableQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the IsUsernameAvailableQuery variables into an object the caller has already opened.
 */
object IsUsernameAvailableResponseAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun write(
        writer: JsonWriter,
        value: IsUsernameAvailableQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("username")
        // The username is written exactly as held in the query, with no trimming or case change.
        StringAdapter.toJson(writer, customScalarAdapters, value.username)
    }
}

/*
 * Writes the id variable of the buddies record query as a single named field, encoded through
 * uuidAdapter.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchBuddiesRecordQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the FetchBuddiesRecordQuery variables into an object the caller has already opened.
 */
object FetchBuddiesRecordQueryVariablesAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun serializeVariables(
        writer: JsonWriter,
        value: FetchBuddiesRecordQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The name goes first because JsonWriter pairs each value with the name written just
        // before it.
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

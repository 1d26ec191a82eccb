/*
 * Writes the id variable of the reaction deletion mutation as a single named field, encoded
 * through uuidAdapter.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.DeleteRecordReactionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the DeleteRecordReactionMutation variables into an object the caller has already opened.
 */
object DeleteRecordReactionMutationVariablesAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun serializeVariables(
        writer: JsonWriter,
        value: DeleteRecordReactionMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        // The given customScalarAdapters go to uuidAdapter unchanged, and withDefaultValues
        // changes nothing here.
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

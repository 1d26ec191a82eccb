package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.DeleteRecordMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the DeleteRecordMutation variables into an object the caller has already opened.
 */
object DeleteRecordVariablesAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun writeVariables(
        writer: JsonWriter,
        value: DeleteRecordMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

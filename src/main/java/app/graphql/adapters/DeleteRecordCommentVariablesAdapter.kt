/*
 * Writes the id variable of the comment deletion mutation as one named field, encoded through the
 * shared uuidAdapter.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.DeleteRecordCommentMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the DeleteRecordCommentMutation variables into an object the caller has already opened.
 */
object DeleteRecordCommentVariablesAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun writeVariables(
        writer: JsonWriter,
        value: DeleteRecordCommentMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // JsonWriter needs the name before the value inside an object.
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

package app.graphql.adapters

import app.graphql.FetchRecordQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the FetchRecordQuery variables into an object the caller has already opened.
 */
object FetchRecordQueryAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun write(
        writer: JsonWriter,
        value: FetchRecordQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("date")
        StringAdapter.toJson(writer, customScalarAdapters, value.date)
    }
}

package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchFAQQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the FetchFAQQuery variables: $id is required, so it is written on every call.
 */
object WeightFieldSelection {
    fun write(writer: JsonWriter, value: FetchFAQQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchLessonQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the FetchLessonQuery variables into an object the caller has already opened.
 */
object LessonVariablesWriter {
    @Suppress("UNUSED_PARAMETER")
    fun writeVariables(
        writer: JsonWriter,
        value: FetchLessonQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

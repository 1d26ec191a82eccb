package app.graphql.adapters

import app.graphql.UploadMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.UploadAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the UploadMutation variables: $file is required, so it is written on every call.
 */
object UploadVariablesWriter {
    fun writeVariables(writer: JsonWriter, value: UploadMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("file")
        UploadAdapter.toJson(writer, customScalarAdapters, value.file)
    }
}

package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.UnfollowMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the UnfollowMutation variables: $id is required, so it is written on every call.
 */
object UnfollowVariablesWriter {
    fun write(writer: JsonWriter, value: UnfollowMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

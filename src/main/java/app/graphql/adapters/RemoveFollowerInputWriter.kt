package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RemoveFollowerMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the RemoveFollowerMutation variables: $id is required, so it is written on every call.
 */
object RemoveFollowerInputWriter {
    fun writeRemoveFollowerInput(writer: JsonWriter, value: RemoveFollowerMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

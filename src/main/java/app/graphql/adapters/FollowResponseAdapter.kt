package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FollowMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the FollowMutation variables into an object the caller has already opened.
 */
object FollowResponseAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun write(
        writer: JsonWriter,
        value: FollowMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

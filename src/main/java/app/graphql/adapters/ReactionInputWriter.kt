package app.graphql.adapters

import app.apollo.UuidAdapter
import app.graphql.AddRecordReactionMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes both reaction variables every time.
 */
object ReactionInputWriter {
    fun write(
        writer: JsonWriter,
        value: AddRecordReactionMutation,
        customScalarAdapters: CustomScalarAdapters,
        areAdaptersAccessedViaDefinedAsRecursiveAdapterFunctions: Boolean
    ) {
        writer.name("id")
        // id is written through UuidAdapter, the same adapter the response "id" fields are read
        // with.
        UuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("reaction")
        StringAdapter.toJson(writer, customScalarAdapters, value.reaction)
    }
}

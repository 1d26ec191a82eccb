/*
 * Writes the add-reaction mutation's variables: the record id through the UUID scalar adapter,
 * then the reaction string.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.AddRecordReactionMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object ReactionInputWriter {
    fun write(
        writer: JsonWriter,
        value: AddRecordReactionMutation,
        customScalarAdapters: CustomScalarAdapters,
        areAdaptersAccessedViaDefinedAsRecursiveAdapterFunctions: Boolean
    ) {
        // Both keys are written every time, with no Optional checks, because neither variable is
        // Optional.
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("reaction")
        StringAdapter.toJson(writer, customScalarAdapters, value.reaction)
    }
}

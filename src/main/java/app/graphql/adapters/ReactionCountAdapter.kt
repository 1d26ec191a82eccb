/*
 * Reads and writes one reaction summary entry: a type name, a reaction string and an Int count,
 * all required.
 */
package app.graphql.adapters

import app.graphql.AddRecordReactionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReactionCountAdapter : Adapter<AddRecordReactionMutation.ReactionsSummary> {
    val RESPONSE_NAMES = listOf("__typename", "reaction", "count")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddRecordReactionMutation.ReactionsSummary {
        var __typename: String? = null
        var reaction: String? = null
        var count: Int? = null

        // The loop has no break. It leaves only through the return in the else branch, taken when
        // selectName gives -1 at the object's end.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> reaction = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The checks run only after the whole object is read, so fields may come in
                    // any order. An entry like {"reaction":"x","count":3} with no __typename
                    // throws here.
                    __typename ?: missingField(reader, "__typename")
                    reaction ?: missingField(reader, "reaction")
                    count ?: missingField(reader, "count")
                    // After the Elvis checks, the three values are smart-cast to non-null for the
                    // constructor.
                    return AddRecordReactionMutation.ReactionsSummary(
                        __typename = __typename,
                        reaction = reaction,
                        count = count
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddRecordReactionMutation.ReactionsSummary
    ) {
        // Only pairs are written here. The enclosing braces come from the obj() wrapper, which is
        // how ReactedItemAdapter calls this adapter.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("reaction")
        StringAdapter.toJson(writer, customScalarAdapters, value.reaction)
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}

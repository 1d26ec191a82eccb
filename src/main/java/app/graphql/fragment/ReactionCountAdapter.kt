/*
 * Decodes and encodes a BuddiesRecordFields.ReactionsSummary entry made of a type name, a reaction
 * string and an Int count. It works inside an object the caller has already opened. fromJson
 * gathers the three fields in whatever order they arrive and throws through missingField if any
 * one is absent. toJson emits them in list order.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReactionCountAdapter : Adapter<BuddiesRecordFields.ReactionsSummary> {
    /**
     * selectName returns index 0, 1 or 2, and each index maps to a when branch in fromJson, so
     * this list and those branches must change together.
     */
    val FIELD_NAMES = listOf("__typename", "reaction", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields.ReactionsSummary {
        var __typename: String? = null
        var reaction: String? = null
        var count: Int? = null
        // Any selectName result outside 0 to 2 stops reading. A repeated key keeps its last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> reaction = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        if (reaction == null) {
            missingField(reader, "reaction")
        }
        if (count == null) {
            missingField(reader, "count")
        }
        return BuddiesRecordFields.ReactionsSummary(__typename, reaction, count)
    }

    /**
     * The count is written through IntAdapter, and no object braces are emitted here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordFields.ReactionsSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("reaction")
        StringAdapter.toJson(writer, customScalarAdapters, value.reaction)
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}

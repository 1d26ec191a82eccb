/*
 * Reads and writes BuddiesRecordFields.MyReaction as three fields of an object the caller has
 * opened: a type name, a UUID id and a reaction string. fromJson collects them in any order,
 * requires all three through missingField, and then constructs the value. toJson writes them back
 * in FIELD_NAMES order.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import java.util.UUID
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReactionFieldsAdapter : Adapter<BuddiesRecordFields.MyReaction> {
    /**
     * The positions in this list are the keys of the when branches in fromJson, so keep the two in
     * step when editing.
     */
    val FIELD_NAMES = listOf("__typename", "id", "reaction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields.MyReaction {
        var __typename: String? = null
        var id: UUID? = null
        var reaction: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The id is read through the project's uuidAdapter, not a built-in scalar adapter,
                // and toJson uses the same adapter to write it.
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                2 -> reaction = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each check reports the missing required field and throws.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (reaction == null) {
            missingField(reader, "reaction")
        }
        // This line is reached only when all three fields were present, so the locals are
        // smart-cast to non-null.
        return BuddiesRecordFields.MyReaction(__typename, id, reaction)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordFields.MyReaction) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("reaction")
        StringAdapter.toJson(writer, customScalarAdapters, value.reaction)
    }
}

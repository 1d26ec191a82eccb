/*
 * Converts the record returned by the add-reaction mutation: its type name, UUID id, the caller's
 * own reaction (which may be null) and the list of reaction counts. Fields are matched by name, in
 * any order, until the object ends. Nested objects go to TypenameIdAdapter2 and
 * ReactionCountAdapter, each inside obj(). Writing emits the same four fields in list order.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.AddRecordReactionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object ReactedItemAdapter : Adapter<AddRecordReactionMutation.Record> {
    /**
     * Each list index equals its when branch, so reordering this list without the branches would
     * send values to the wrong variables.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "myReaction", "reactionsSummary")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AddRecordReactionMutation.Record {
        var __typename: String? = null
        var id: UUID? = null
        var myReaction: AddRecordReactionMutation.MyReaction? = null
        var reactionsSummary: List<AddRecordReactionMutation.ReactionsSummary>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                // nullable() passes an explicit JSON null through as null. An absent key also
                // leaves myReaction null, since it is not checked below.
                2 -> myReaction = TypenameIdAdapter2.obj().nullable()
                    .fromJson(reader, customScalarAdapters)

                3 -> {
                    // list() reads a JSON array, and obj() reads each element. An empty array
                    // gives an empty list, which passes the check below.
                    reactionsSummary = ReactionCountAdapter.obj().list()
                        .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // __typename, id and reactionsSummary are required, and missingField throws for any one
        // that is absent.
        __typename ?: missingField(reader, "__typename")
        id ?: missingField(reader, "id")
        reactionsSummary ?: missingField(reader, "reactionsSummary")
        return AddRecordReactionMutation.Record(
            __typename = __typename,
            id = id,
            myReaction = myReaction,
            reactionsSummary = reactionsSummary
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddRecordReactionMutation.Record
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("myReaction")
        TypenameIdAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.myReaction)
        writer.name("reactionsSummary")
        ReactionCountAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.reactionsSummary)
    }
}

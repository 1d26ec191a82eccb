/*
 * Reads and writes one saved record of the save-records mutation by combining three direct fields
 * with two fragments that describe the same JSON object. fromJson first collects __typename, me
 * and id. It then rewinds the reader so that RecordFieldsAdapter and EntryAdapter can each parse
 * the whole object; this depends on a reader that can return to the start of the object. toJson
 * writes the direct fields and then lets both fragment adapters add their fields to the same
 * object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveRecordsMutation
import app.graphql.fragment.EntryAdapter
import app.graphql.fragment.RecordFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

object MeUserAdapter : Adapter<SaveRecordsMutation.SaveRecord> {
    val RESPONSE_NAMES = listOf("__typename", "me", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveRecordsMutation.SaveRecord {
        var typename: String? = null
        var me: SaveRecordsMutation.Me? = null
        var id: UUID? = null
        // The labelled loop exits on any index outside 0..2, which selectName returns once no
        // listed key remains.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> me = TypedRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // each fragment reads the same object again
        reader.rewind()
        val recordRecord = RecordFieldsAdapter.fromJson(reader, customScalarAdapters)
        // This second rewind is needed because RecordFieldsAdapter leaves the reader where it
        // stopped; without the rewind, EntryAdapter would begin mid-object.
        reader.rewind()
        val entryRecord = EntryAdapter.fromJson(reader, customScalarAdapters)
        // The fragments are parsed before these null checks, so an error inside a fragment
        // surfaces before a missing __typename or id.
        return SaveRecordsMutation.SaveRecord(
                __typename = typename ?: missingField(reader, "__typename"),
                me = me,
                id = id ?: missingField(reader, "id"),
                recordFields = recordRecord,
                buddiesRecordFields = entryRecord
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveRecordsMutation.SaveRecord) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("me")
        TypedRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.me)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        // The fragment adapters write no field name of their own, so their fields follow id inside
        // the object the caller has open.
        RecordFieldsAdapter.toJson(writer, customScalarAdapters, value.recordFields)
        EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
    }
}

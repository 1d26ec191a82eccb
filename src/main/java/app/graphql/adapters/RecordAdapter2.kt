/*
 * Converts the payload of the add-record-reaction mutation. The payload holds __typename, a record
 * object read by ReactedItemAdapter, an id parsed as a UUID, and the fields that
 * RecordReactionAdapter2 reads into recordReactionFields. fromJson makes a first pass for the
 * three named keys, rewinds, and lets RecordReactionAdapter2 make a second pass over the same
 * object, so the reader must hold that object buffered. toJson writes the three keys in list order
 * and then lets the fragment write its keys into the same object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.AddRecordReactionMutation
import app.graphql.fragment.RecordReactionAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

object RecordAdapter2 : Adapter<AddRecordReactionMutation.AddRecordReaction> {
    /**
     * The indexes map to variables as follows: 1, record, fills first, and 2, id, fills the UUID
     * variable second.
     */
    val RESPONSE_NAMES = listOf("__typename", "record", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecordReactionMutation.AddRecordReaction {
        var typename: String? = null
        var first: AddRecordReactionMutation.Record? = null
        var second: UUID? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> first = ReactedItemAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> second = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val fragment = RecordReactionAdapter2.fromJson(reader, customScalarAdapters)
        // These checks run after the fragment pass. missingField throws, so a response lacking any
        // of the three keys never reaches the constructor.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (first == null) {
            missingField(reader, "record")
        }
        if (second == null) {
            missingField(reader, "id")
        }
        return AddRecordReactionMutation.AddRecordReaction(__typename = typename!!, record = first!!, id = second!!, recordReactionFields = fragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddRecordReactionMutation.AddRecordReaction) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("record")
        ReactedItemAdapter.obj().toJson(writer, customScalarAdapters, value.record)
        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)
        RecordReactionAdapter2.toJson(writer, customScalarAdapters, value.recordReactionFields)
    }
}

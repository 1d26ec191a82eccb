/*
 * Maps the data root of a SaveRecordCommentMutation response to and from
 * SaveRecordCommentMutation.Data. The single field saveRecordComment is handled by
 * RecordWithIdAdapter, wrapped with obj(true), in both directions. fromJson scans the root object
 * until a non-matching selectName result. It returns a Data once the field is found; otherwise it
 * calls missingField.
 */
package app.graphql.adapters

import app.graphql.SaveRecordCommentMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.FloatAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SaveRecordCommentAdapter : Adapter<SaveRecordCommentMutation.Data> {
    
    /**
     * Index 0 in this list is the only selectName result that the loop acts on.
     */
    val RESPONSE_NAMES = listOf("saveRecordComment")
    
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SaveRecordCommentMutation.Data {
        // Stays null unless the loop reaches index 0, which leads to the missingField call below.
        var saveRecordComment: SaveRecordCommentMutation.SaveRecordComment? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This uses ....obj(true), unlike the FloatAdapter wrapping in sibling adapters.
                // The read and write sides must keep the same arguments.
                0 -> saveRecordComment = RecordWithIdAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent field goes by name to missingField.
        return SaveRecordCommentMutation.Data(
            saveRecordComment = saveRecordComment
                ?: missingField(reader, "saveRecordComment")
        )
    }
    
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SaveRecordCommentMutation.Data
    ) {
        writer.name("saveRecordComment")
        // The true argument to obj turns on Apollo's buffering of the nested object, which a
        // nested adapter needs if it rewinds the reader.
        RecordWithIdAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.saveRecordComment
        )
    }
}

/*
 * Converts the delete-record mutation's data between JSON and DeleteRecordMutation.Data, which
 * holds one required Boolean under the key "deleteRecord". fromJson fills that value from the
 * reader, and toJson writes it back under the same key.
 */
package app.graphql.adapters

import app.graphql.DeleteRecordMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeleteRecordDataAdapter : Adapter<DeleteRecordMutation.Data> {
    val RESPONSE_NAMES = listOf("deleteRecord")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordMutation.Data {
        var deleteRecord: Boolean? = null
        // selectName returns 0 only for "deleteRecord", so the loop keeps reading while that key
        // appears and stops on any other result.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            deleteRecord = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return DeleteRecordMutation.Data(
                deleteRecord = deleteRecord ?: missingField(reader, "deleteRecord")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecordMutation.Data) {
        writer.name("deleteRecord")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteRecord)
    }
}

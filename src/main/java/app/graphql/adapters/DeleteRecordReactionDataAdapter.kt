/*
 * Converts the delete-record-reaction mutation's data between JSON and
 * DeleteRecordReactionMutation.Data, which holds a single required Boolean under
 * "deleteRecordReaction". fromJson reads that value and toJson writes it under the same key.
 */
package app.graphql.adapters

import app.graphql.DeleteRecordReactionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeleteRecordReactionDataAdapter : Adapter<DeleteRecordReactionMutation.Data> {
    val RESPONSE_NAMES = listOf("deleteRecordReaction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecordReactionMutation.Data {
        var deleteRecordReaction: Boolean? = null
        // With one name in the list, selectName gives 0 for that key; a repeated key overwrites
        // the earlier value, and any other result ends the loop.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            deleteRecordReaction = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        // If the key never appeared, the variable is still null and missingField throws instead of
        // building Data.
        return DeleteRecordReactionMutation.Data(
                deleteRecordReaction = deleteRecordReaction ?: missingField(reader, "deleteRecordReaction")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteRecordReactionMutation.Data) {
        writer.name("deleteRecordReaction")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteRecordReaction)
    }
}

/*
 * Reads and writes the record-comments query data, whose one required field is the recordComments
 * connection handled by ConnectionAdapter2.
 */
package app.graphql.adapters

import app.graphql.FetchRecordCommentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RecordCommentsAdapter : Adapter<FetchRecordCommentsQuery.Data> {
    val RESPONSE_NAMES = listOf("recordComments")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordCommentsQuery.Data {
        var recordComments: FetchRecordCommentsQuery.RecordComments? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This obj() is not buffered, so ConnectionAdapter2 reads the nested object
                // straight from the reader.
                0 -> recordComments = ConnectionAdapter2.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // A response without recordComments makes missingField throw, rather than producing data
        // with an empty connection.
        recordComments ?: missingField(reader, "recordComments")
        return FetchRecordCommentsQuery.Data(recordComments = recordComments)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchRecordCommentsQuery.Data
    ) {
        writer.name("recordComments")
        ConnectionAdapter2.obj()
            .toJson(writer, customScalarAdapters, value.recordComments)
    }
}

package app.graphql.adapters

import app.graphql.RecordCommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Maps the query's data root; recordComments is required.
 */
object RecordCommentsAdapter : Adapter<RecordCommentsQuery.Data> {
    val RESPONSE_NAMES = listOf("recordComments")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordCommentsQuery.Data {
        var recordComments: RecordCommentsQuery.RecordComments? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() reads the connection as a nested object without buffering it.
                0 -> recordComments = ConnectionAdapter2.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Throws when the key was absent or null.
        recordComments ?: missingField(reader, "recordComments")
        return RecordCommentsQuery.Data(recordComments = recordComments)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RecordCommentsQuery.Data
    ) {
        writer.name("recordComments")
        ConnectionAdapter2.obj()
            .toJson(writer, customScalarAdapters, value.recordComments)
    }
}

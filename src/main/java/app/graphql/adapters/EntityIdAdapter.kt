/*
 * Converts one node of the record-comments query, a FetchRecordCommentsQuery.Node, between JSON
 * and Kotlin. fromJson collects __typename and an id parsed by uuidAdapter. It then rewinds so
 * RecordCommentFieldsAdapter can read the whole object into recordCommentFields. writeValue writes
 * the same two keys and then lets the fragment add its own fields to the same object. Neither
 * method opens or closes the object, so the caller does that.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchRecordCommentsQuery
import app.graphql.fragment.RecordCommentFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object EntityIdAdapter : Adapter<FetchRecordCommentsQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename", "id")

    @Suppress("DuplicatedCode")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FetchRecordCommentsQuery.Node {
        var typename: String? = null
        var id: UUID? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The id key is parsed into a UUID by uuidAdapter, and writeValue writes it back
                // through the same adapter.
                1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val recordCommentFields = RecordCommentFieldsAdapter.fromJson(reader, customScalarAdapters)
        // missingField runs only after the fragment has read the object, so a node without id
        // still goes through RecordCommentFieldsAdapter before failing.
        return FetchRecordCommentsQuery.Node(
            __typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            recordCommentFields = recordCommentFields
        )
    }

    @Suppress("DuplicatedCode")
    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FetchRecordCommentsQuery.Node
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRecordCommentsQuery.Node,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        uuidAdapter.toJson(writer, customScalarAdapters, value.id)

        RecordCommentFieldsAdapter.toJson(writer, customScalarAdapters, value.recordCommentFields)
    }
}

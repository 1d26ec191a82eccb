/*
 * Maps one edge of a FetchRecordsQuery connection to and from FetchRecordsQuery.Edge. An edge
 * carries __typename and a node, and the node is delegated to RecordRefAdapter through obj(true).
 * fromJson collects both values in one loop and needs both to be present. toJson writes them back
 * under the same keys, in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.FetchRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RecordEdgeAdapter : Adapter<FetchRecordsQuery.Edge> {
    
    /**
     * selectName returns 0 for __typename and 1 for node, and those numbers are the branch labels
     * below.
     */
    val RESPONSE_NAMES = listOf("__typename", "node")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordsQuery.Edge {
        var typename: String? = null
        var node: FetchRecordsQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter reads a non-null string. A JSON null here is not accepted as a
                // missing value.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // node uses RecordRefAdapter.obj(true). The write side below must use the
                // same arguments.
                1 -> node = RecordRefAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: either one missing goes by name to missingField.
        return FetchRecordsQuery.Edge(
            __typename = typename ?: missingField(reader, "__typename"),
            node = node ?: missingField(reader, "node")
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRecordsQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )

        writer.name("node")
        // The true argument to obj turns on Apollo's buffering of the nested object, which a
        // nested adapter needs if it rewinds the reader.
        RecordRefAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.node
        )
    }
}

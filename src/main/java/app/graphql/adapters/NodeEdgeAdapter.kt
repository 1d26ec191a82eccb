package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NodeEdgeAdapter : Adapter<FetchBuddiesRecordsQuery.Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchBuddiesRecordsQuery.Edge {
        var typename: String? = null
        var node: FetchBuddiesRecordsQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The node adapter is wrapped the same way here and in toJson, so change both
                // together.
                1 -> node = IdentifiedPairAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. A node still null after the loop goes to missingField under the
        // name "node".
        return FetchBuddiesRecordsQuery.Edge(
            __typename = typename ?: missingField(reader, "__typename"),
            node = node ?: missingField(reader, "node")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchBuddiesRecordsQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("node")
        IdentifiedPairAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

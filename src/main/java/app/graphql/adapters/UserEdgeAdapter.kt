/*
 * Converts one edge of a FetchFollowingQuery connection to and from FetchFollowingQuery.Edge. Each
 * edge has __typename and a node, and the node is parsed and written by UserRelationshipAdapter
 * through obj(true). fromJson fills both locals in a single scan and then requires both. toJson
 * writes __typename before node, following the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.FetchFollowingQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UserEdgeAdapter : Adapter<FetchFollowingQuery.Edge> {
    
    /**
     * A selectName result of 0 picks __typename and 1 picks node, matching the when branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "node")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFollowingQuery.Edge {
        var typename: String? = null
        var node: FetchFollowingQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // This is a non-null string read. The typename is required, so a JSON null here
                // fails in StringAdapter instead of reaching missingField.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // node uses UserRelationshipAdapter.obj(true). The write side below must use
                // the same arguments.
                1 -> node = UserRelationshipAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: either one missing goes by name to missingField.
        return FetchFollowingQuery.Edge(
            __typename = typename ?: missingField(reader, "__typename"),
            node = node ?: missingField(reader, "node")
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchFollowingQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )

        writer.name("node")
        // obj(true) tells Apollo to buffer the nested object. The arguments here match the read
        // side, so UserRelationshipAdapter handles node the same way in both directions.
        UserRelationshipAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.node
        )
    }
}

/*
 * Converts one edge of the SearchUsersQuery result, which holds __typename and a node. The node
 * goes through FollowStatusAdapter2 wrapped by obj(true). That wrapper buffers the node object
 * before the inner adapter runs, so the adapter may rewind over it. toJson writes the node through
 * the same wrapper.
 */
package app.graphql.adapters

import app.graphql.SearchUsersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object EdgeNodeAdapter : Adapter<SearchUsersQuery.Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUsersQuery.Edge {
        var __typename: String? = null
        var node: SearchUsersQuery.Node? = null

        // The loop ends at the first selectName result other than 0 or 1, and a repeated key keeps
        // the later value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = FollowStatusAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required, and __typename is checked before node, so missingField reports
        // the first one absent.
        return SearchUsersQuery.Edge(
            __typename = __typename ?: missingField(reader, "__typename"),
            node = node ?: missingField(reader, "node"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchUsersQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("node")
        FollowStatusAdapter2.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

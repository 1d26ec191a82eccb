/*
 * Converts one edge of the paged FetchLibraryQuery result, holding __typename and a required node,
 * between JSON and FetchLibraryQuery.Edge. The node is read and written through
 * IdentifiedFragmentAdapter wrapped in obj(true). This is the buffered form of Apollo's object
 * wrapper, which collects the node's members first so an inner adapter can rewind over them.
 * toJson writes __typename before node, matching the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.FetchLibraryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

 object NodeWrapperAdapter : Adapter<FetchLibraryQuery.Edge> {
    /**
     * The selectName indices follow this order: 0 is __typename and 1 is node.
     */
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLibraryQuery.Edge {
        var typename: String? = null
        var node: FetchLibraryQuery.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The node is wrapped the same way in toJson, so both calls have to change
                // together.
                1 -> node = IdentifiedFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A node still null after the loop goes to missingField under "node".
        return FetchLibraryQuery.Edge(
            __typename = typename ?: missingField(reader, "__typename"),
            node = node ?: missingField(reader, "node")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchLibraryQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("node")
        IdentifiedFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

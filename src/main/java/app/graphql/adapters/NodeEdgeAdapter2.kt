/*
 * Reads and writes one edge of the chat-messages connection: a type name plus a node object parsed
 * by MessageAdapter. Both fields are required, so an edge with no node stops parsing instead of
 * yielding a partial entry.
 */
package app.graphql.adapters

import app.graphql.FetchChatMessagesQuery.Edge
import app.graphql.FetchChatMessagesQuery.Node
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NodeEdgeAdapter2 : Adapter<Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge {
        var __typename: String? = null
        var node: Node? = null
        // The two fields may come in either order; the loop collects what it finds and stops on
        // any index other than 0 or 1.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unlike user and chat in ChatMessageAdapter, the node is wrapped with obj()
                // rather than obj(true), so it is not buffered before MessageAdapter reads it.
                1 -> node = MessageAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Edge(
            __typename = __typename ?: missingField(reader, "__typename"),
            node = node ?: missingField(reader, "node")
        )
    }

    /**
     * Writes __typename before node, in the order of RESPONSE_NAMES, although fromJson does not
     * depend on that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("node")
        MessageAdapter.obj().toJson(writer, customScalarAdapters, value.node)
    }
}

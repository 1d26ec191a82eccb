/*
 * Maps one edge of the chats connection to FetchChatsQuery.Edge, which is a type name plus a node
 * read by TypenameIdFragmentAdapter. ChatsConnectionAdapter applies this adapter to every element
 * of the edges array through obj().list().
 */
package app.graphql.adapters

import app.graphql.FetchChatsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object EdgeNodeAdapter2 : Adapter<FetchChatsQuery.Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchChatsQuery.Edge {
        var typename: String? = null
        var first: FetchChatsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The node adapter is wrapped with obj(true), which buffers the node object, and
                // toJson uses the same wrapping so both directions agree.
                1 -> first = TypenameIdFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both keys are required. missingField throws before the return, so neither !! can fail on
        // null.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (first == null) {
            missingField(reader, "node")
        }
        return FetchChatsQuery.Edge(__typename = typename!!, node = first!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatsQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("node")
        TypenameIdFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

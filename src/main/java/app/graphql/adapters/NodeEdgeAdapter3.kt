/*
 * Maps one edge of the notifications connection to FetchNotificationsQuery.Edge, which is a type
 * name plus a node read by NodeIdAdapter. ConnectionAdapter applies this adapter to every element
 * of the edges array through obj().list().
 */
package app.graphql.adapters

import app.graphql.FetchNotificationsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NodeEdgeAdapter3 : Adapter<FetchNotificationsQuery.Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchNotificationsQuery.Edge {
        var typename: String? = null
        var first: FetchNotificationsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the node object. NodeIdAdapter depends on this, because it
                // calls reader.rewind() to read the same object a second time for its fragment
                // fields.
                1 -> first = NodeIdAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws when either key was never read, so the !! in the return only meets
        // values that were parsed.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (first == null) {
            missingField(reader, "node")
        }
        return FetchNotificationsQuery.Edge(__typename = typename!!, node = first!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchNotificationsQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("node")
        NodeIdAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

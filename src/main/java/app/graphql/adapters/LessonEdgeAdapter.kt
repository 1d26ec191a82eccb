/*
 * Converts one edge of the FetchLessonsQuery lessons list, which holds __typename and a node read
 * through ObjectWithIdAdapter. The node is wrapped by obj(true), which buffers it before the inner
 * adapter runs so that adapter may rewind over it. toJson writes the node back through the same
 * wrapper.
 */
package app.graphql.adapters

import app.graphql.FetchLessonsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object LessonEdgeAdapter : Adapter<FetchLessonsQuery.Edge> {
    val RESPONSE_NAMES = listOf("__typename", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchLessonsQuery.Edge {
        var __typename: String? = null
        // Kept nullable so that an absent node can be told apart after the loop and reported by
        // missingField.
        var _node: FetchLessonsQuery.Node? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _node = ObjectWithIdAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in argument order, so a missing __typename is reported even when node is
        // also absent.
        return FetchLessonsQuery.Edge(
            __typename = __typename ?: missingField(reader, "__typename"),
            node = _node ?: missingField(reader, "node"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchLessonsQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("node")
        ObjectWithIdAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }
}

/*
 * Converts one FAQ edge, a type name plus a question node, to and from JSON. fromJson collects
 * both keys in any order and passes the node to the question adapter. toJson writes __typename and
 * then node into the object that the caller has opened.
 */
package app.graphql.adapters

import app.graphql.FetchFAQsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object EdgeAdapter : Adapter<FetchFAQsQuery.Edge> {
    /**
     * Index 0 maps to __typename and index 1 maps to node in the when below, so reordering this
     * list changes which branch reads which key.
     */
    val responseNames: List<String> = listOf("__typename", "node")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFAQsQuery.Edge {
        var typename: String? = null
        var node: FetchFAQsQuery.Node? = null
        while(true) {
            when(reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = QuestionAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. A response with no node key fails through missingField instead
        // of producing an edge without a question.
        return FetchFAQsQuery.Edge(
            __typename = typename ?: missingField(reader, "__typename"),
            node = node ?: missingField(reader, "node")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchFAQsQuery.Edge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("node")
        QuestionAdapter2.obj().toJson(writer, customScalarAdapters, value.node)
    }
}

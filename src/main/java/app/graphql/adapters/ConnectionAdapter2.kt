/*
 * Converts the paged comment list of a record query to and from JSON: a type name, a page-info
 * object and a list of edges. fromJson walks the object's keys and gives each known key to its
 * adapter. It builds the result only after the loop, so a key that never appeared fails through
 * missingField instead of producing a partial value. toJson writes the same three fields in a
 * fixed order and passes the nested values to the page-info and edge adapters.
 */
package app.graphql.adapters

import app.graphql.FetchRecordCommentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConnectionAdapter2 : Adapter<FetchRecordCommentsQuery.RecordComments> {
    /**
     * selectName returns an index into this list, so the order here must match the numbered
     * branches of the when in fromJson.
     */
    val responseNames: List<String> = listOf("__typename", "pageInfo", "edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordCommentsQuery.RecordComments {
        var typename: String? = null
        var pageInfo: FetchRecordCommentsQuery.PageInfo? = null
        var edges: List<FetchRecordCommentsQuery.Edge>? = null
        // The loop ends through the else branch once selectName reports no further matching name,
        // which is normally at the end of the object.
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter4.obj().fromJson(reader, customScalarAdapters)
                2 -> edges = NodeEdgeAdapter4.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. For example, a response with pageInfo and edges but no
        // __typename fails here, not inside the loop.
        return FetchRecordCommentsQuery.RecordComments(
            __typename = typename ?: missingField(reader, "__typename"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
            edges = edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchRecordCommentsQuery.RecordComments) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("pageInfo")
        PageInfoAdapter4.obj().toJson(writer, customScalarAdapters, value.pageInfo)

        writer.name("edges")
        NodeEdgeAdapter4.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

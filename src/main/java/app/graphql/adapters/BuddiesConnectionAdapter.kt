/*
 * Converts the paged buddies-records connection between JSON and
 * FetchBuddiesRecordsQuery.BuddiesRecords. fromJson collects three fields by name in whatever
 * order the server sends them. It hands pageInfo to PageInfoAdapter2 and each element of edges to
 * NodeEdgeAdapter, then builds the object only once every field is present. toJson writes the same
 * names in a fixed order and leaves the enclosing braces to the obj() wrapper.
 */
package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object BuddiesConnectionAdapter : Adapter<FetchBuddiesRecordsQuery.BuddiesRecords> {
    /**
     * Positions in this list are the indices selectName returns, so reordering it means
     * renumbering the when branches below.
     */
    val RESPONSE_NAMES = listOf("__typename", "pageInfo", "edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchBuddiesRecordsQuery.BuddiesRecords {
        var __typename: String? = null
        var pageInfo: FetchBuddiesRecordsQuery.PageInfo? = null
        var edges: List<FetchBuddiesRecordsQuery.Edge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter2.obj().fromJson(reader, customScalarAdapters)
                // An empty edges array gives an empty list, not null, so it still passes the
                // required check below.
                2 -> edges = NodeEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FetchBuddiesRecordsQuery.BuddiesRecords(
            __typename = __typename ?: missingField(reader, "__typename"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
            edges = edges ?: missingField(reader, "edges"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchBuddiesRecordsQuery.BuddiesRecords) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pageInfo")
        PageInfoAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        NodeEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

package app.graphql.adapters

import app.graphql.FetchConnectionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object ConnectionAdapter2 : Adapter<FetchConnectionQuery.Connection> {
    /**
     * Order matters: selectName returns the position in this list, and the when branches below key
     * on those positions.
     */
    val responseNames: List<String> = listOf("__typename", "pageInfo", "edges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchConnectionQuery.Connection {
        var typename: String? = null
        var pageInfo: FetchConnectionQuery.PageInfo? = null
        var edges: List<FetchConnectionQuery.Edge>? = null
        // The loop ends at the first index outside the list; fields never seen stay null.
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter4.obj().fromJson(reader, customScalarAdapters)
                2 -> edges = NodeEdgeAdapter4.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, and missingField throws for any that stayed null. An
        // empty edges array still passes, because only a missing key fails.
        return FetchConnectionQuery.Connection(
            typename = typename ?: missingField(reader, "__typename"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
            edges = edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchConnectionQuery.Connection) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        writer.name("pageInfo")
        PageInfoAdapter4.obj().toJson(writer, customScalarAdapters, value.pageInfo)

        writer.name("edges")
        NodeEdgeAdapter4.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

/*
 * Converts the FAQ connection of an FAQ query, a type name plus a list of edges, to and from JSON.
 * fromJson reads both keys in any order and passes each list element to EdgeAdapter. toJson writes
 * __typename, then the edge list, through the same adapter chain, so the two directions stay
 * symmetric.
 */
package app.graphql.adapters

import app.graphql.FetchFAQsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UserFieldsAdapter : Adapter<FetchFAQsQuery.Faqs> {
    /**
     * Index 0 is __typename and index 1 is edges, matching the when branches in fromJson.
     */
    val responseNames: List<String> = listOf("__typename", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFAQsQuery.Faqs {
        var typename: String? = null
        var edges: List<FetchFAQsQuery.Edge>? = null

        while(true) {
            when(reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and applies EdgeAdapter to each element. An empty
                // array yields an empty list, which still counts as present.
                1 -> edges = EdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are passed by position, so the order here must match the Faqs constructor:
        // type name first, then edges. Either one missing fails through missingField.
        return FetchFAQsQuery.Faqs(
            typename ?: missingField(reader, "__typename"),
            edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchFAQsQuery.Faqs) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("edges")
        // Each edge is written as its own object through EdgeAdapter, inside one JSON array under
        // the edges key.
        EdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)

    }

}

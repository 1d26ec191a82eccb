/*
 * Converts the page-information object of the following query between JSON and
 * FetchFollowingQuery.PageInfo. fromJson reads five keys in any order into nullable locals and
 * then requires each one to have been present. toJson writes the same five keys in the listed
 * order. Neither method begins or ends an object, so that is left to the caller.
 */
package app.graphql.adapters

import app.graphql.FetchFollowingQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter : Adapter<FetchFollowingQuery.PageInfo> {
    /**
     * Each index in this list drives a when branch in fromJson, so reordering the list means
     * renumbering those branches.
     */
    val RESPONSE_NAMES = listOf("__typename", "hasPreviousPage", "hasNextPage", "startCursor", "endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFollowingQuery.PageInfo {
        var typename: String? = null
        var hasPreviousPage: Boolean? = null
        var hasNextPage: Boolean? = null
        var startCursor: String? = null
        var endCursor: String? = null
        // For example, with {"hasNextPage":true,"__typename":"PageInfo",...} selectName first
        // gives 2 and then 0, so the order of keys in the JSON does not matter.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required, so the first absent one in this order, the two cursors
        // included, makes missingField throw.
        return FetchFollowingQuery.PageInfo(
                __typename = typename ?: missingField(reader, "__typename"),
                hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
                hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
                startCursor = startCursor ?: missingField(reader, "startCursor"),
                endCursor = endCursor ?: missingField(reader, "endCursor")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchFollowingQuery.PageInfo) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("hasPreviousPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)

        writer.name("hasNextPage")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)

        writer.name("startCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)

        writer.name("endCursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
}

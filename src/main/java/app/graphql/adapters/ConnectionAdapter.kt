/*
 * Converts the notifications connection of the notifications query between JSON and
 * FetchNotificationsQuery.Notifications. The connection is a type name, a page-info object handled
 * by CountedPageInfoAdapter, and an edge array whose elements NodeEdgeAdapter3 handles through
 * obj().list(). Object braces come from the obj() wrapping applied by whoever calls this adapter,
 * and toJson writes the three keys in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.FetchNotificationsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConnectionAdapter : Adapter<FetchNotificationsQuery.Notifications> {
    /**
     * selectName returns a key's index in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    val RESPONSE_NAMES = listOf("__typename", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchNotificationsQuery.Notifications {
        var typename: String? = null
        var first: FetchNotificationsQuery.PageInfo? = null
        var list: List<FetchNotificationsQuery.Edge>? = null
        // Keys may come in any order, and the loop ends at the first selectName result outside 0
        // to 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> first = CountedPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> list = NodeEdgeAdapter3.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so each !! in the return only runs on a value that was read.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (first == null) {
            missingField(reader, "pageInfo")
        }
        if (list == null) {
            missingField(reader, "edges")
        }
        return FetchNotificationsQuery.Notifications(__typename = typename!!, pageInfo = first!!, edges = list!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchNotificationsQuery.Notifications) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pageInfo")
        CountedPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        NodeEdgeAdapter3.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

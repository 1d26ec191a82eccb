/*
 * Converts the chats connection of the chats query between JSON and FetchChatsQuery.Chats. The
 * connection is a type name, a page-info object handled by PageInfoWithCountAdapter, and an edge
 * array whose elements EdgeNodeAdapter2 handles through obj().list(). ChatsDataAdapter reaches
 * this adapter through obj(), so the object braces are opened and closed there, and this code only
 * reads or writes the keys.
 */
package app.graphql.adapters

import app.graphql.FetchChatsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ChatsConnectionAdapter : Adapter<FetchChatsQuery.Chats> {
    /**
     * The order of this list matters, because selectName returns a key's index in it and the when
     * branches below switch on those indexes.
     */
    val RESPONSE_NAMES = listOf("__typename", "pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchChatsQuery.Chats {
        var typename: String? = null
        var first: FetchChatsQuery.PageInfo? = null
        var list: List<FetchChatsQuery.Edge>? = null
        // Keys may arrive in any order, and the loop ends at the first selectName result outside 0
        // to 2.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> first = PageInfoWithCountAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> list = EdgeNodeAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so the !! in the return only ever sees a value that was actually
        // read, and a response lacking any of the three keys fails here.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        if (first == null) {
            missingField(reader, "pageInfo")
        }
        if (list == null) {
            missingField(reader, "edges")
        }
        return FetchChatsQuery.Chats(__typename = typename!!, pageInfo = first!!, edges = list!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatsQuery.Chats) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("pageInfo")
        PageInfoWithCountAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        EdgeNodeAdapter2.obj().list().toJson(writer, customScalarAdapters, value.edges)
    }
}

/*
 * Reads and writes the top-level data object of the chats query. Its only key, chats, is passed to
 * ChatsConnectionAdapter wrapped by obj(), so that adapter gets its own nested JSON object.
 */
package app.graphql.adapters

import app.graphql.FetchChatsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ChatsDataAdapter : Adapter<FetchChatsQuery.Data> {
    val RESPONSE_NAMES = listOf("chats")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchChatsQuery.Data {
        var first: FetchChatsQuery.Chats? = null
        // The loop stops at the first selectName result other than 0. A response without chats
        // then reaches missingField, which throws instead of returning Data.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> first = ChatsConnectionAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (first == null) {
            missingField(reader, "chats")
        }
        return FetchChatsQuery.Data(chats = first!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatsQuery.Data) {
        writer.name("chats")
        ChatsConnectionAdapter.obj().toJson(writer, customScalarAdapters, value.chats)
    }
}

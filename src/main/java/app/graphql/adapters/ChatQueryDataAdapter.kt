/*
 * Reads and writes the top-level data of FetchChatQuery, whose single field chat is handled by
 * ChatNodeAdapter.
 */
package app.graphql.adapters

import app.graphql.FetchChatQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChatQueryDataAdapter : Adapter<FetchChatQuery.Data> {

    /**
     * chat
     */
    val RESPONSE_NAMES = listOf(
    "chat"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchChatQuery.Data {
        var chat: FetchChatQuery.Chat? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the chat object, which the rewind in ChatNodeAdapter.fromJson
                // needs; nullable() turns a JSON null into a null chat.
                0 -> chat = ChatNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // chat is not checked with missingField, so a missing key and a JSON null both give Data
        // with chat = null.
        return FetchChatQuery.Data(
        chat = chat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatQuery.Data) {
            writer.name("chat")
        ChatNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.chat)
        }
    }

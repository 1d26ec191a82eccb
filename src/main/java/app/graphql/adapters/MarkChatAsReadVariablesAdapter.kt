/*
 * Writes the chatId variable of the mark-as-read mutation as one named field, encoded through
 * uuidAdapter.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.MarkChatAsReadMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the MarkChatAsReadMutation variables into an object the caller has already opened.
 */
object MarkChatAsReadVariablesAdapter {
    @Suppress("UNUSED_PARAMETER")
    fun write(
        writer: JsonWriter,
        value: MarkChatAsReadMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("chatId")
        // customScalarAdapters are handed to uuidAdapter as given, and withDefaultValues changes
        // nothing.
        uuidAdapter.toJson(writer, customScalarAdapters, value.chatId)
    }
}

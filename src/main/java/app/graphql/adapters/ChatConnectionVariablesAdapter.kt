/*
 * Serializes the variables of FetchChatMessagesQuery as JSON name/value pairs: chatId first, then
 * the paging arguments first, after, last and before in that order. It writes only names and
 * values and never calls beginObject or endObject. The caller must therefore open the enclosing
 * object before write and close it afterwards.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchChatMessagesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object ChatConnectionVariablesAdapter {
    /**
     * chatId is always written. first, after, last and before are written only when they are
     * Optional.Present; otherwise they are left out entirely, not sent as null.
     */
    fun write(writer: JsonWriter, value: FetchChatMessagesQuery, customScalarAdapters: CustomScalarAdapters, assumeOptionalValues: Boolean) {
            writer.name("chatId")
            uuidAdapter.toJson(writer, customScalarAdapters, value.chatId)
        if (value.first is Optional.Present) {
            writer.name("first")
            // present() unwraps the Optional and nullable() lets the inner Int be null:
            // Present(20) writes "first": 20, and Present(null) writes "first": null.
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.first)
            }
        if (value.after is Optional.Present) {
            writer.name("after")
            // NullableStringAdapter already accepts null, so only present() is wrapped around it.
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
            }
        if (value.last is Optional.Present) {
            writer.name("last")
            IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.last)
            }
        if (value.before is Optional.Present) {
            writer.name("before")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.before)
            }
    }
}

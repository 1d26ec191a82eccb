/*
 * Writes the optional chatId and userId arguments of FetchChatQuery as name/value pairs into an
 * object the caller has already opened.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchChatQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present

object ChatUserArgsAdapter {
    /**
     * Both arguments are optional; each is written only when it is Optional.Present, so the object may
     * be empty.
     */
    fun write(writer: JsonWriter, value: FetchChatQuery, customScalarAdapters: CustomScalarAdapters, assumeOptionalValues: Boolean) {
        if (value.chatId is Optional.Present) {
            writer.name("chatId")
            // present() unwraps the Optional and nullable() allows a null UUID, so Present(null)
            // is sent as "chatId": null rather than left out.
            uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.chatId)
            }
        if (value.userId is Optional.Present) {
            writer.name("userId")
            uuidAdapter.nullable().present().toJson(writer, customScalarAdapters, value.userId)
            }
    }
}

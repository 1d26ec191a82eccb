/*
 * Writes the variables of SendChatMessageMutation, the chat UUID and the message text, as two
 * named JSON values into an object that the caller has already opened.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SendChatMessageMutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object SendMessageVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    value: SendChatMessageMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // chatId is encoded through uuidAdapter and content through StringAdapter, always in this
    // order.
    writer.name("chatId")
    uuidAdapter.toJson(writer, customScalarAdapters, value.chatId)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
  }
}

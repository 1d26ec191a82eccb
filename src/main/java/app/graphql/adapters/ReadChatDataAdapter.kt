/*
 * Reads and writes the Data of MarkChatAsReadMutation, whose only field, readChat, is an object
 * that GroupAdapter parses and writes.
 */
package app.graphql.adapters

import app.graphql.MarkChatAsReadMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ReadChatDataAdapter : Adapter<MarkChatAsReadMutation.Data> {
  /**
   * This list has one entry, so selectName can only give 0 for readChat; any other result stops
   * the loop.
   */
  val fieldNames = listOf(
          "readChat"
  )

  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): MarkChatAsReadMutation.Data {
    var readChat: MarkChatAsReadMutation.ReadChat? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // obj() makes the reader enter the readChat object before GroupAdapter reads its fields
        // and leave it afterwards.
        0 -> readChat = GroupAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If readChat never arrived, missingField gets its name in place of a value.
    return MarkChatAsReadMutation.Data(
            readChat = readChat ?: missingField(reader, "readChat")
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: MarkChatAsReadMutation.Data
  ) {
    writer.name("readChat")
    // The readChat key is written unconditionally, and GroupAdapter fills in its object.
    GroupAdapter.obj().toJson(writer, customScalarAdapters, value.readChat)
  }
}

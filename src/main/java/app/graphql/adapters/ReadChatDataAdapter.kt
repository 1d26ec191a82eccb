package app.graphql.adapters

import app.graphql.MarkChatAsReadMutation

/**
 * Top-level data of MarkChatAsReadMutation, holding only readChat.
 */
object ReadChatDataAdapter : K4.a_2<MarkChatAsReadMutation.MarkChatAsReadData> {
  val fieldNames = listOf(
          "readChat"
  )

  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): MarkChatAsReadMutation.MarkChatAsReadData {
    var readChat: MarkChatAsReadMutation.ReadChat? = null
    while (true) {
      when (reader.e2(fieldNames)) {
        // readChat goes through GroupAdapter, and the writer below wraps it the same way.
        0 -> readChat = K4.b_2.d(GroupAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If readChat never arrived, K4.f_2.a gets its name in place of a value.
    return MarkChatAsReadMutation.MarkChatAsReadData(
            readChat = readChat ?: K4.f_2.a(reader, "readChat")
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: MarkChatAsReadMutation.MarkChatAsReadData
  ) {
    writer.a0("readChat")
    K4.b_2.d(GroupAdapter, false, 1, null).b(writer, customScalarAdapters, value.readChat)
  }
}

package app.graphql.adapters

import app.graphql.CreateChatMutation.Chat
import java.util.UUID

object UserRefAdapter2 : K4.a_2<Chat> {
  /**
   * Index 0 is __typename and 1 is id, and the when branches depend on this order.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): Chat {
    var typename: String? = null
    var id: UUID? = null
    var idx = reader.e2(RESPONSE_NAMES)
    while (true) {
      when (idx) {
        0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UUID1Adapter.a(reader, customScalarAdapters)
        else -> {
          // Once the named fields are exhausted, reader.X() runs and ConversationAdapter reads
          // chatFields from the same reader before the required-field checks.
          reader.X()
          val chatFields = ConversationAdapter.a(reader, customScalarAdapters)
          if (typename == null) {
            K4.f_2.a(reader, "__typename")
          }

          if (id == null) {
            K4.f_2.a(reader, "id")
          }

          return Chat(
            __typename = typename,
            id = id,
            chatFields = chatFields
          )
        }
      }
      idx = reader.e2(RESPONSE_NAMES)
    }
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: Chat
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UUID1Adapter.b(writer, customScalarAdapters, value.id)
    // No a0 key is written first, so the chatFields output lands beside __typename and id.
    ConversationAdapter.b(writer, customScalarAdapters, value.chatFields)
  }
}

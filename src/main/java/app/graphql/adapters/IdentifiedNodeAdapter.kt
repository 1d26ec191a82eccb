package app.graphql.adapters

import app.graphql.SendChatMessageMutation
import app.graphql.fragment.ConversationAdapter
import app.apollo.UuidAdapters
import java.util.UUID

/**
 * A chat in SendChatMessageMutation: __typename and id are read here, and the rest comes from
 * ConversationAdapter into chatFields.
 */
object IdentifiedNodeAdapter : K4.a_2<SendChatMessageMutation.Chat> {
  val fieldNames = listOf("__typename", "id")

  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): SendChatMessageMutation.Chat {
    var __typename: String? = null
    var id: UUID? = null
    while (true) {
      when (reader.e2(fieldNames)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.X()
    // This runs before the null fallbacks, so ConversationAdapter reads the object even if
    // __typename or id was missing.
    val _data = ConversationAdapter.fromJson(reader, customScalarAdapters)
    return SendChatMessageMutation.Chat(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            chatFields = _data
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: SendChatMessageMutation.Chat
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

    // This is written with no key of its own, so the chat fields sit beside __typename and id in
    // one object.
    ConversationAdapter.toJson(writer, customScalarAdapters, value.chatFields)
  }
}

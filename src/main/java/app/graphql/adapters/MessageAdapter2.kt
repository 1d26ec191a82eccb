package app.graphql.adapters

import app.graphql.CreateChatMutation.Chat
import app.graphql.CreateChatMutation.CreateChat
import app.graphql.CreateChatMutation.User2
import app.graphql.Timestamp
import java.util.UUID

object MessageAdapter2 : K4.a_2<CreateChat> {
  /**
   * The eight names map by position to branches 0..7, so keep this list and the branches aligned.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "deletedAt", "user", "content", "chat")

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
      CreateChat {
    var typename: String? = null
    var id: UUID? = null
    var createdAt: Timestamp? = null
    var updatedAt: Timestamp? = null
    var deletedAt: Timestamp? = null
    var user: User2? = null
    var content: String? = null
    var chat: Chat? = null
    loop@while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UUID1Adapter.a(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.a(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.a(reader, customScalarAdapters)
        // Only deletedAt is read through K4.b_2.b and it has no null check below, so it is the one
        // field that may stay null.
        4 -> deletedAt = K4.b_2.b(DateAdapter).a(reader, customScalarAdapters)
        5 -> user = K4.b_2.c(EntityRefAdapter, true).a(reader, customScalarAdapters)
        6 -> content = K4.b_2.a.a(reader, customScalarAdapters)
        // Chat is read with UserRefAdapter2, which goes on to read chatFields through
        // ConversationAdapter.
        7 -> chat = K4.b_2.c(UserRefAdapter2, true).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Every field except deletedAt is checked, in the same order as RESPONSE_NAMES.
    if (typename == null) {
      K4.f_2.a(reader, "__typename")
    }

    if (id == null) {
      K4.f_2.a(reader, "id")
    }

    if (createdAt == null) {
      K4.f_2.a(reader, "createdAt")
    }

    if (updatedAt == null) {
      K4.f_2.a(reader, "updatedAt")
    }

    if (user == null) {
      K4.f_2.a(reader, "user")
    }

    if (content == null) {
      K4.f_2.a(reader, "content")
    }

    if (chat == null) {
      K4.f_2.a(reader, "chat")
    }

    return CreateChat(
      __typename = typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      deletedAt = deletedAt,
      user = user,
      content = content,
      chat = chat
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: CreateChat
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UUID1Adapter.b(writer, customScalarAdapters, value.id)
    writer.a0("createdAt")
    DateAdapter.b(writer, customScalarAdapters, value.createdAt)
    writer.a0("updatedAt")
    DateAdapter.b(writer, customScalarAdapters, value.updatedAt)
    writer.a0("deletedAt")
    // Each write mirrors the adapter chain of its read branch, including the K4.b_2.b wrapper
    // here, so change them together.
    K4.b_2.b(DateAdapter).b(writer, customScalarAdapters, value.deletedAt)
    writer.a0("user")
    K4.b_2.c(EntityRefAdapter, true).b(writer, customScalarAdapters, value.user)
    writer.a0("content")
    K4.b_2.a.b(writer, customScalarAdapters, value.content)
    writer.a0("chat")
    K4.b_2.c(UserRefAdapter2, true).b(writer, customScalarAdapters, value.chat)
  }
}

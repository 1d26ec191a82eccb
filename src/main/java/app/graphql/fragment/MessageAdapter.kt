package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

object MessageAdapter : K4.a_2<ChatFields.LastMessage> {
  /**
   * Branch numbers in a's when follow positions here, so keep both in step when adding or
   * reordering names.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "content", "user", )

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): ChatFields.LastMessage {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Xa.n_2? = null
    var updatedAt: Xa.n_2? = null
    var content: String? = null
    var user: ChatFields.UserRef? = null
    // Reads fields until the reader reports no further known name.
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        2 -> createdAt = I4.a_2.a.a(reader, customScalarAdapters)
        3 -> updatedAt = I4.a_2.a.a(reader, customScalarAdapters)
        4 -> content = K4.b_2.a.a(reader, customScalarAdapters)
        // user is wrapped with flag true, unlike the false used for nested adapters in
        // ConversationAdapter. b must wrap it the same way.
        5 -> user = K4.b_2.c(UserAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // K4.f_2.a reports a missing required field and does not return.
    if (__typename == null) {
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
    if (content == null) {
      K4.f_2.a(reader, "content")
    }
    if (user == null) {
      K4.f_2.a(reader, "user")
    }
    // Every field is checked above, so none of the six can be null here.
    return ChatFields.LastMessage(
      __typename = __typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      content = content,
      user = user
    )
  }

  /**
   * Writes all six names in RESPONSE_NAMES order, each through the same adapter a reads it with.
   */
  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: ChatFields.LastMessage,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
    writer.a0("createdAt")
    I4.a_2.a.d(writer, customScalarAdapters, value.createdAt)
    writer.a0("updatedAt")
    I4.a_2.a.d(writer, customScalarAdapters, value.updatedAt)
    writer.a0("content")
    K4.b_2.a.b(writer, customScalarAdapters, value.content)
    writer.a0("user")
    K4.b_2.c(UserAdapter, true).b(writer, customScalarAdapters, value.user)
  }
}

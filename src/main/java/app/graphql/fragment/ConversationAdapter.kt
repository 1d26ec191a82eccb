package app.graphql.fragment

import app.apollo.UuidAdapters
import java.util.UUID

object ConversationAdapter : K4.a_2<ChatFields> {
  /**
   * Position in this list is the branch number in a's when; adding or reordering a name means
   * shifting the matching branches too, or values land in the wrong fields.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt",
      "deletedAt", "title", "isGroup", "members", "lastMessage", )

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): ChatFields {
    var __typename: String? = null
    var id: UUID? = null
    var createdAt: Xa.n_2? = null
    var updatedAt: Xa.n_2? = null
    var deletedAt: Xa.n_2? = null
    var title: String? = null
    var isGroup: Boolean? = null
    var members: List<ChatFields.Member>? = null
    var lastMessage: ChatFields.LastMessage? = null
    // Reads fields until the reader reports no further known name.
    while (true) {
      // If a name repeats, it is read again and the later value replaces the earlier one.
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        2 -> createdAt = I4.a_2.a.a(reader, customScalarAdapters)
        3 -> updatedAt = I4.a_2.a.a(reader, customScalarAdapters)
        4 -> deletedAt = K4.b_2.b(I4.a_2.a).a(reader, customScalarAdapters)
        5 -> title = K4.b_2.i.a(reader, customScalarAdapters)
        6 -> isGroup = K4.b_2.f.a(reader, customScalarAdapters)
        7 -> members =
            K4.b_2.a(K4.b_2.d(ChatMemberAdapter, false)).a(reader,
            customScalarAdapters)
        // lastMessage is decoded by MessageAdapter. The message itself is optional here, even
        // though every field inside it is required.
        8 -> lastMessage =
            K4.b_2.b(K4.b_2.d(MessageAdapter, false)).a(reader,
            customScalarAdapters)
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
    if (isGroup == null) {
      K4.f_2.a(reader, "isGroup")
    }
    if (members == null) {
      K4.f_2.a(reader, "members")
    }
    // deletedAt, title and lastMessage are not checked above, so they stay null when absent from
    // the input.
    return ChatFields(
      __typename = __typename,
      id = id,
      createdAt = createdAt,
      updatedAt = updatedAt,
      deletedAt = deletedAt,
      title = title,
      isGroup = isGroup,
      members = members,
      lastMessage = lastMessage
    )
  }

  /**
   * Writes all nine names in RESPONSE_NAMES order, whatever their values. Each field goes through
   * the same adapter a reads it with, so an adapter change must be made on both sides.
   */
  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: ChatFields,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)
    writer.a0("createdAt")
    I4.a_2.a.d(writer, customScalarAdapters, value.createdAt)
    writer.a0("updatedAt")
    I4.a_2.a.d(writer, customScalarAdapters, value.updatedAt)
    writer.a0("deletedAt")
    K4.b_2.b(I4.a_2.a).b(writer, customScalarAdapters, value.deletedAt)
    writer.a0("title")
    K4.b_2.i.b(writer, customScalarAdapters, value.title)
    writer.a0("isGroup")
    K4.b_2.f.b(writer, customScalarAdapters, value.isGroup)
    writer.a0("members")
    K4.b_2.a(K4.b_2.d(ChatMemberAdapter, false)).d(writer, customScalarAdapters,
        value.members)
    writer.a0("lastMessage")
    K4.b_2.b(K4.b_2.d(MessageAdapter, false)).b(writer, customScalarAdapters,
        value.lastMessage)
  }
}

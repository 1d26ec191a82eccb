package app.graphql.adapters

import app.graphql.MarkChatAsReadMutation
import app.apollo.UuidAdapters
import java.util.UUID

/**
 * A chat member's read state, in which lastReadAt is the only optional field.
 */
object ChatReadStateAdapter : K4.a_2<MarkChatAsReadMutation.Member> {
  val fieldNames = listOf(
          "__typename",
          "id",
          "lastReadAt"
  )

  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): MarkChatAsReadMutation.Member {
    var __typename: String? = null
    var id: UUID? = null
    var lastReadAt: Xa.n_2? = null
    while (true) {
      when (reader.e2(fieldNames)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        // lastReadAt is decoded with I4.a_2.a wrapped in K4.b_2.b, the same chain the writer uses.
        2 -> lastReadAt = K4.b_2.b(I4.a_2.a).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // lastReadAt has no fallback, so a missing value stays null, while a missing __typename or id
    // goes to K4.f_2.a.
    return MarkChatAsReadMutation.Member(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            id = id ?: K4.f_2.a(reader, "id"),
            lastReadAt = lastReadAt
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: MarkChatAsReadMutation.Member
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

    writer.a0("lastReadAt")
    K4.b_2.b(I4.a_2.a).b(writer, customScalarAdapters, value.lastReadAt)
  }
}

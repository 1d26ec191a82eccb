package app.graphql.adapters

import app.graphql.FetchChatMessagesQuery

/**
 * The ChatMessages connection. Its pageInfo goes through ChatMessagesPageInfoAdapter, not the
 * PageInfo adapters used by the other queries.
 */
object EdgeConnectionAdapter : K4.a_2<FetchChatMessagesQuery.ChatMessages> {
  val fieldNames = listOf(
          "__typename",
          "pageInfo",
          "edges"
  )

  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): FetchChatMessagesQuery.ChatMessages {
    var __typename: String? = null
    var pageInfo: FetchChatMessagesQuery.PageInfo? = null
    var edges: List<FetchChatMessagesQuery.Edge>? = null
    while (true) {
      when (reader.e2(fieldNames)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        // Keep this wrapping in step with the writer so pageInfo is read and written alike.
        1 -> pageInfo = K4.b_2.d(ChatMessagesPageInfoAdapter, false, 1, null).a(reader, customScalarAdapters)
        // Only edges that stay null after the loop fall back to K4.f_2.a.
        2 -> edges = K4.b_2.a(K4.b_2.d(NodeEdgeAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each required field left null is passed to K4.f_2.a by name.
    return FetchChatMessagesQuery.ChatMessages(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            pageInfo = pageInfo ?: K4.f_2.a(reader, "pageInfo"),
            edges = edges ?: K4.f_2.a(reader, "edges")
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: FetchChatMessagesQuery.ChatMessages
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.a0("pageInfo")
    K4.b_2.d(ChatMessagesPageInfoAdapter, false, 1, null).b(writer, customScalarAdapters, value.pageInfo)

    writer.a0("edges")
    K4.b_2.a(K4.b_2.d(NodeEdgeAdapter, false, 1, null)).d(writer, customScalarAdapters, value.edges)
  }
}

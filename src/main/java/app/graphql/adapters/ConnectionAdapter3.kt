package app.graphql.adapters

import app.graphql.FetchRecordReactionsQuery.PageInfo
import app.graphql.FetchRecordReactionsQuery.RecordReactions
import app.graphql.FetchRecordReactionsQuery.RecordReactions.Edge

object ConnectionAdapter3 : K4.a_2<RecordReactions> {
  /**
   * List positions are the indices handled below, so changing the order breaks the mapping.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
      RecordReactions {
    var typename: String? = null
    var pageInfo: PageInfo? = null
    var edges: List<Edge>? = null
    loop@while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> pageInfo = K4.b_2.c(PageInfoAdapter5, false).a(reader, customScalarAdapters)
        2 -> edges = K4.b_2.a(K4.b_2.c(EdgeAdapter3, false)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All three fields are checked, including pageInfo and edges, so none may be absent from the
    // response.
    if (typename == null) {
      K4.f_2.a(reader, "__typename")
    }

    if (pageInfo == null) {
      K4.f_2.a(reader, "pageInfo")
    }

    if (edges == null) {
      K4.f_2.a(reader, "edges")
    }

    return RecordReactions(
      __typename = typename,
      pageInfo = pageInfo,
      edges = edges
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: RecordReactions
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("pageInfo")
    // The pageInfo and edges writes use the same adapter chains as their read branches, so change
    // each pair together.
    K4.b_2.c(PageInfoAdapter5, false).b(writer, customScalarAdapters, value.pageInfo)
    writer.a0("edges")
    K4.b_2.a(K4.b_2.c(EdgeAdapter3, false)).b(writer, customScalarAdapters, value.edges)
  }
}

package app.graphql.adapters

import app.graphql.FetchFollowingQuery

public object PageConnectionAdapter3 : K4.a_2<FetchFollowingQuery.Following> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchFollowingQuery.Following {
    var _typename: String? = null
    var _pageInfo: FetchFollowingQuery.PageInfo? = null
    var _edges: List<FetchFollowingQuery.UserEdge>? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _pageInfo = K4.b_2.c(PageInfoAdapter).a(reader, customScalarAdapters)
        2 -> _edges = K4.b_2.a(K4.b_2.c(UserEdgeAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return FetchFollowingQuery.Following(
      __typename = _typename ?: K4.f_2.a(reader, "__typename"),
      pageInfo = _pageInfo ?: K4.f_2.a(reader, "pageInfo"),
      edges = _edges ?: K4.f_2.a(reader, "edges")
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: FetchFollowingQuery.Following,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("pageInfo")
    K4.b_2.c(PageInfoAdapter).b(writer, customScalarAdapters, value.pageInfo)
    writer.a0("edges")
    K4.b_2.a(K4.b_2.c(UserEdgeAdapter)).b(writer, customScalarAdapters, value.edges)
  }
}

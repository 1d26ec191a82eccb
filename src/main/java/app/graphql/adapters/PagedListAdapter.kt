package app.graphql.adapters

import app.graphql.FetchRecordsQuery

public object PagedListAdapter : K4.a_2<FetchRecordsQuery.Records> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchRecordsQuery.Records {
    var _typename: String? = null
    var _pageInfo: FetchRecordsQuery.PageInfo? = null
    var _edges: List<FetchRecordsQuery.RecordEdge>? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _pageInfo = K4.b_2.c(PageInfoAdapter6).a(reader, customScalarAdapters)
        2 -> _edges = K4.b_2.a(K4.b_2.c(RecordEdgeAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return FetchRecordsQuery.Records(
      __typename = _typename ?: K4.f_2.a(reader, "__typename"),
      pageInfo = _pageInfo ?: K4.f_2.a(reader, "pageInfo"),
      edges = _edges ?: K4.f_2.a(reader, "edges")
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: FetchRecordsQuery.Records,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("pageInfo")
    K4.b_2.c(PageInfoAdapter6).b(writer, customScalarAdapters, value.pageInfo)
    writer.a0("edges")
    K4.b_2.a(K4.b_2.c(RecordEdgeAdapter)).b(writer, customScalarAdapters, value.edges)
  }
}

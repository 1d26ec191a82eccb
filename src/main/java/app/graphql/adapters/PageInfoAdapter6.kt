package app.graphql.adapters

import app.graphql.FetchRecordsQuery

public object PageInfoAdapter6 : K4.a_2<FetchRecordsQuery.PageInfo> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "hasNextPage", "hasPreviousPage",
      "startCursor", "endCursor")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchRecordsQuery.PageInfo {
    var _typename: String? = null
    var _hasNextPage: Boolean? = null
    var _hasPreviousPage: Boolean? = null
    var _startCursor: String? = null
    var _endCursor: String? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _hasNextPage = K4.b_2.f.a(reader, customScalarAdapters)
        2 -> _hasPreviousPage = K4.b_2.f.a(reader, customScalarAdapters)
        3 -> _startCursor = K4.b_2.a.a(reader, customScalarAdapters)
        4 -> _endCursor = K4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (_typename == null) K4.f_2.a(reader, "__typename")
    if (_hasNextPage == null) K4.f_2.a(reader, "hasNextPage")
    if (_hasPreviousPage == null) K4.f_2.a(reader, "hasPreviousPage")
    if (_startCursor == null) K4.f_2.a(reader, "startCursor")
    if (_endCursor == null) K4.f_2.a(reader, "endCursor")
    return FetchRecordsQuery.PageInfo(
      __typename = _typename,
      hasNextPage = _hasNextPage,
      hasPreviousPage = _hasPreviousPage,
      startCursor = _startCursor,
      endCursor = _endCursor
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: FetchRecordsQuery.PageInfo,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("hasNextPage")
    K4.b_2.f.b(writer, customScalarAdapters, value.hasNextPage)
    writer.a0("hasPreviousPage")
    K4.b_2.f.b(writer, customScalarAdapters, value.hasPreviousPage)
    writer.a0("startCursor")
    K4.b_2.a.b(writer, customScalarAdapters, value.startCursor)
    writer.a0("endCursor")
    K4.b_2.a.b(writer, customScalarAdapters, value.endCursor)
  }
}

package app.graphql.adapters

import app.graphql.FetchLibraryQuery

/**
 * Reads and writes the Lessons connection: __typename, pageInfo and the edges list, all required.
 */
object PageConnectionAdapter : K4.a_2<FetchLibraryQuery.Lessons> {
  val fieldNames = listOf(
          "__typename",
          "pageInfo",
          "edges"
  )

  /**
   * Index n from reader.e2 selects fieldNames[n], and any other result stops reading.
   */
  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): FetchLibraryQuery.Lessons {
    var __typename: String? = null
    var pageInfo: FetchLibraryQuery.LessonsPageInfo? = null
    var edges: List<FetchLibraryQuery.Edge>? = null
    while (true) {
      when (reader.e2(fieldNames)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> pageInfo = K4.b_2.d(TypenameCountAdapter, false, 1, null).a(reader, customScalarAdapters)
        // Each element of edges goes through NodeWrapperAdapter, wrapped the same way as in the
        // writer.
        2 -> edges = K4.b_2.a(K4.b_2.d(NodeWrapperAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing field is passed to K4.f_2.a by name in place of a value.
    return FetchLibraryQuery.Lessons(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            pageInfo = pageInfo ?: K4.f_2.a(reader, "pageInfo"),
            edges = edges ?: K4.f_2.a(reader, "edges")
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: FetchLibraryQuery.Lessons
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.a0("pageInfo")
    K4.b_2.d(TypenameCountAdapter, false, 1, null).b(writer, customScalarAdapters, value.pageInfo)

    writer.a0("edges")
    K4.b_2.a(K4.b_2.d(NodeWrapperAdapter, false, 1, null)).d(writer, customScalarAdapters, value.edges)
  }
}

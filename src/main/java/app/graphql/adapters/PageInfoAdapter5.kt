package app.graphql.adapters

import app.graphql.FetchRecordReactionsQuery.PageInfo

/**
 * Reads and writes the pagination block of FetchRecordReactionsQuery. FollowPageInfoAdapter has
 * the same fields for a separate type, so an edit here does not reach it.
 */
object PageInfoAdapter5 : K4.a_2<PageInfo> {
  /**
   * Each name's position in this list is the index reader.e2 returns, so reordering it means
   * reordering the when branches below.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "hasPreviousPage", "hasNextPage",
      "startCursor", "endCursor")

  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2):
      PageInfo {
    var typename: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    var startCursor: String? = null
    var endCursor: String? = null
    // Any index outside 0..4 ends the loop. A repeated key reassigns the variable, so the last
    // value wins.
    loop@while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> hasPreviousPage = K4.b_2.f.a(reader, customScalarAdapters)
        2 -> hasNextPage = K4.b_2.f.a(reader, customScalarAdapters)
        3 -> startCursor = K4.b_2.a.a(reader, customScalarAdapters)
        4 -> endCursor = K4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // All five fields go through this check, including both cursors, so none of them is treated as
    // optional here.
    if (typename == null) {
      K4.f_2.a(reader, "__typename")
    }

    if (hasPreviousPage == null) {
      K4.f_2.a(reader, "hasPreviousPage")
    }

    if (hasNextPage == null) {
      K4.f_2.a(reader, "hasNextPage")
    }

    if (startCursor == null) {
      K4.f_2.a(reader, "startCursor")
    }

    if (endCursor == null) {
      K4.f_2.a(reader, "endCursor")
    }

    return PageInfo(
      __typename = typename,
      hasPreviousPage = hasPreviousPage,
      hasNextPage = hasNextPage,
      startCursor = startCursor,
      endCursor = endCursor
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: PageInfo
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("hasPreviousPage")
    K4.b_2.f.b(writer, customScalarAdapters, value.hasPreviousPage)
    writer.a0("hasNextPage")
    K4.b_2.f.b(writer, customScalarAdapters, value.hasNextPage)
    writer.a0("startCursor")
    K4.b_2.a.b(writer, customScalarAdapters, value.startCursor)
    writer.a0("endCursor")
    K4.b_2.a.b(writer, customScalarAdapters, value.endCursor)
  }
}

package app.graphql.adapters

import app.graphql.FetchFollowersQuery.PageInfo

/**
 * Same fields and steps as PageInfoAdapter5, but bound to FetchFollowersQuery.PageInfo.
 */
object FollowPageInfoAdapter : K4.a_2<PageInfo> {
  /**
   * reader.e2 returns the position in this list, so the order here must match branches 0..4.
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
    // A repeated key overwrites the earlier value, and any index beyond 4 ends the loop.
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
    // startCursor and endCursor are checked just like the two booleans, so neither may be missing.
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

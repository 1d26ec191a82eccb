package app.graphql.adapters

import app.graphql.SearchUsersQuery

object EdgesHolderAdapter : K4.a_2<SearchUsersQuery.Users> {
  override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): SearchUsersQuery.Users {
    var __typename: String? = null
    var edges: List<SearchUsersQuery.Edge>? = null
    while (true) {
      // RESPONSE_NAMES is declared at the bottom, but as an object property it is set before a or
      // b can run. Index 0 is __typename and 1 is edges.
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> __typename = K4.b_2.a.a(reader,
            customScalarAdapters)
        1 -> edges = K4.b_2.a(K4.b_2.d(EdgeNodeAdapter, false, 1, null)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SearchUsersQuery.Users(
        __typename = __typename ?: K4.f_2.a(reader, "__typename"),
        edges = edges ?: K4.f_2.a(reader, "edges")
    )
  }

  override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: SearchUsersQuery.Users
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("edges")
    // This uses the same wrapping as the read of edges, so every list element goes through
    // EdgeNodeAdapter in both directions.
    K4.b_2.a(K4.b_2.d(EdgeNodeAdapter, false, 1, null)).d(writer, customScalarAdapters, value.edges)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "edges")
}

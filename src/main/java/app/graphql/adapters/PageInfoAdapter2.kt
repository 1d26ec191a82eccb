package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery

/**
 * Maps PageInfo to and from a response object; all five fields are required when reading.
 */
object PageInfoAdapter : K4.a_2<FetchBuddiesRecordsQuery.PageInfo> {
  /**
   * Each position here is the index its when branch matches below, so reordering or inserting
   * names shifts every branch.
   */
  val fieldNames = listOf(
          "__typename",
          "hasPreviousPage",
          "hasNextPage",
          "startCursor",
          "endCursor"
  )

  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): FetchBuddiesRecordsQuery.PageInfo {
    var __typename: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    var startCursor: String? = null
    var endCursor: String? = null
    while (true) {
      // Any result other than 0 to 4 ends the loop. If a name comes back twice, the later value
      // replaces the earlier one.
      when (reader.e2(fieldNames)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> hasPreviousPage = K4.b_2.f.a(reader, customScalarAdapters)
        2 -> hasNextPage = K4.b_2.f.a(reader, customScalarAdapters)
        3 -> startCursor = K4.b_2.a.a(reader, customScalarAdapters)
        4 -> endCursor = K4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field still null after the loop goes to K4.f_2.a with its name in place of a value.
    return FetchBuddiesRecordsQuery.PageInfo(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            hasPreviousPage = hasPreviousPage ?: K4.f_2.a(reader, "hasPreviousPage"),
            hasNextPage = hasNextPage ?: K4.f_2.a(reader, "hasNextPage"),
            startCursor = startCursor ?: K4.f_2.a(reader, "startCursor"),
            endCursor = endCursor ?: K4.f_2.a(reader, "endCursor")
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: FetchBuddiesRecordsQuery.PageInfo
  ) {
    // Keys are written in the same order as fieldNames.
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

package app.graphql.adapters

import app.graphql.FetchLibraryQuery

object PageInfoHolderAdapter : K4.a_2<FetchLibraryQuery.Faqs> {
  val fieldNames = listOf(
          "__typename",
          "pageInfo"
  )

  override fun a(
          reader: O4.f_2,
          customScalarAdapters: K4.A_2
  ): FetchLibraryQuery.Faqs {
    var __typename: String? = null
    var pageInfo: FetchLibraryQuery.FaqsPageInfo? = null
    while (true) {
      when (reader.e2(fieldNames)) {
        0 -> __typename = K4.b_2.a.a(reader, customScalarAdapters)
        // Build this wrapper with the same arguments as the one in the writer below, so pageInfo
        // is handled the same way in both directions.
        1 -> pageInfo = K4.b_2.d(TypenameCountValueAdapter, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required; a missing one goes to K4.f_2.a by name.
    return FetchLibraryQuery.Faqs(
            __typename = __typename ?: K4.f_2.a(reader, "__typename"),
            pageInfo = pageInfo ?: K4.f_2.a(reader, "pageInfo")
    )
  }

  override fun b(
          writer: O4.g_2,
          customScalarAdapters: K4.A_2,
          value: FetchLibraryQuery.Faqs
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    writer.a0("pageInfo")
    K4.b_2.d(TypenameCountValueAdapter, false, 1, null).b(writer, customScalarAdapters, value.pageInfo)
  }
}

/*
 * Maps the faqs field of FetchLibraryQuery, which holds only a typename and a pageInfo object,
 * between JSON and the Faqs model. TypenameCountValueAdapter handles the nested object in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.FetchLibraryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PageInfoHolderAdapter : Adapter<FetchLibraryQuery.Faqs> {
  /**
   * Index 0 is __typename and index 1 is pageInfo. Any other selectName result ends the read loop.
   */
  val fieldNames = listOf(
          "__typename",
          "pageInfo"
  )

  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): FetchLibraryQuery.Faqs {
    var __typename: String? = null
    var pageInfo: FetchLibraryQuery.PageInfo? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // This pageInfo is typed PageInfo and read with TypenameCountValueAdapter. The lessons
        // connection of the same query uses PageInfo1 with TypenameCountAdapter instead.
        1 -> pageInfo = TypenameCountValueAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required; a missing one goes to missingField by name.
    return FetchLibraryQuery.Faqs(
            __typename = __typename ?: missingField(reader, "__typename"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo")
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: FetchLibraryQuery.Faqs
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("pageInfo")
    // obj() opens the pageInfo object before TypenameCountValueAdapter writes its fields and
    // closes it afterwards.
    TypenameCountValueAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
  }
}

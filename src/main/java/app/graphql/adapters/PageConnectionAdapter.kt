/*
 * Converts the lessons connection of FetchLibraryQuery (typename, pageInfo and edges) to and from
 * JSON. TypenameCountAdapter handles the nested pageInfo object, and NodeWrapperAdapter handles
 * each edge. Both are wrapped with obj(), so the reader or writer opens and closes their objects
 * around them. toJson writes the three keys in fieldNames order.
 */
package app.graphql.adapters

import app.graphql.FetchLibraryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PageConnectionAdapter : Adapter<FetchLibraryQuery.Lessons> {
  /**
   * The indexes here are the ones the when in fromJson matches: 0 is __typename, 1 is pageInfo and
   * 2 is edges.
   */
  val fieldNames = listOf(
          "__typename",
          "pageInfo",
          "edges"
  )

  /**
   * Index n from reader.selectName selects fieldNames[n], and any other result stops reading.
   */
  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): FetchLibraryQuery.Lessons {
    var __typename: String? = null
    var pageInfo: FetchLibraryQuery.PageInfo1? = null
    var edges: List<FetchLibraryQuery.Edge>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // This field is typed PageInfo1, so it is read with TypenameCountAdapter, not the
        // TypenameCountValueAdapter that PageInfoHolderAdapter uses for FetchLibraryQuery.Faqs.
        1 -> pageInfo = TypenameCountAdapter.obj().fromJson(reader, customScalarAdapters)
        // Each element of the edges array is parsed by NodeWrapperAdapter inside its own object.
        // An input of [] gives an empty list, which passes the required check below.
        2 -> edges = NodeWrapperAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing field is passed to missingField by name in place of a value.
    return FetchLibraryQuery.Lessons(
            __typename = __typename ?: missingField(reader, "__typename"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
            edges = edges ?: missingField(reader, "edges")
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: FetchLibraryQuery.Lessons
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("pageInfo")
    TypenameCountAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("edges")
    // Uses the same adapter chain as fromJson, so edges written here can be read back by the
    // branch at index 2.
    NodeWrapperAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}

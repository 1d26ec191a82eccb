/*
 * Converts a connection object of the record-reactions query between JSON and RecordReactions,
 * reading and writing __typename, pageInfo and edges. fromJson stores each field as selectName
 * matches its name, in whatever order the keys arrive, and then requires all three before building
 * the result. pageInfo goes through PageInfoAdapter5 and edges through EdgeAdapter3 as a list of
 * objects. toJson writes the same three keys in list order but does not open or close the object,
 * so the surrounding obj() wrapper owns the braces.
 */
package app.graphql.adapters

import app.graphql.FetchRecordReactionsQuery.Edge
import app.graphql.FetchRecordReactionsQuery.PageInfo
import app.graphql.FetchRecordReactionsQuery.RecordReactions
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ConnectionAdapter3 : Adapter<RecordReactions> {
  /**
   * Branch numbers in fromJson are positions in this list: for keys arriving as edges, __typename,
   * pageInfo, selectName yields 2, 0, 1 in turn.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecordReactions {
    var typename: String? = null
    var pageInfo: PageInfo? = null
    var edges: List<Edge>? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pageInfo = PageInfoAdapter5.obj().fromJson(reader, customScalarAdapters)
        2 -> edges = EdgeAdapter3.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (typename == null) {
      missingField(reader, "__typename")
    }

    if (pageInfo == null) {
      missingField(reader, "pageInfo")
    }

    if (edges == null) {
      missingField(reader, "edges")
    }

    return RecordReactions(
      __typename = typename,
      pageInfo = pageInfo,
      edges = edges
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecordReactions
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("pageInfo")
    PageInfoAdapter5.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    EdgeAdapter3.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}

/*
 * Converts the records connection of FetchRecordsQuery between JSON and FetchRecordsQuery.Records:
 * __typename, page info through PageInfoAdapter6, and a list of edges through RecordEdgeAdapter.
 * All three keys are required. Writing mirrors reading in the same key order.
 */
package app.graphql.adapters

import app.graphql.FetchRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object PagedListAdapter : Adapter<FetchRecordsQuery.Records> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordsQuery.Records {
    var _typename: String? = null
    var _pageInfo: FetchRecordsQuery.PageInfo? = null
    var _edges: List<FetchRecordsQuery.Edge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() wraps the inner adapter so that it begins and ends the nested JSON object around
        // the fields it reads.
        1 -> _pageInfo = PageInfoAdapter6.obj().fromJson(reader, customScalarAdapters)
        // list() applies the wrapped object adapter to every element of the "edges" array and
        // keeps their order.
        2 -> _edges = RecordEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing key makes the elvis call missingField, which throws, so no partly filled Records
    // is ever built.
    return FetchRecordsQuery.Records(
      __typename = _typename ?: missingField(reader, "__typename"),
      pageInfo = _pageInfo ?: missingField(reader, "pageInfo"),
      edges = _edges ?: missingField(reader, "edges")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordsQuery.Records,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("pageInfo")
    PageInfoAdapter6.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    RecordEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}

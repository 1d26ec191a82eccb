/*
 * Converts the pagination info of FetchRecordsQuery between JSON and FetchRecordsQuery.PageInfo,
 * which holds __typename, two page flags and two cursors, all required.
 */
package app.graphql.adapters

import app.graphql.FetchRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object PageInfoAdapter6 : Adapter<FetchRecordsQuery.PageInfo> {
  /**
   * The index in this list is what selectName yields: 0 __typename, 1 hasNextPage, 2
   * hasPreviousPage, 3 startCursor, 4 endCursor, matching the when branches below.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "hasNextPage", "hasPreviousPage",
      "startCursor", "endCursor")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordsQuery.PageInfo {
    var _typename: String? = null
    var _hasNextPage: Boolean? = null
    var _hasPreviousPage: Boolean? = null
    var _startCursor: String? = null
    var _endCursor: String? = null
    // Each matched key overwrites its variable, so for a repeated key the last value wins; the
    // loop ends at the first result outside 0 to 4.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in list order and missingField never returns, so if both cursors are absent
    // the error names startCursor; after the checks, the variables are smart-cast to non-null.
    if (_typename == null) missingField(reader, "__typename")
    if (_hasNextPage == null) missingField(reader, "hasNextPage")
    if (_hasPreviousPage == null) missingField(reader, "hasPreviousPage")
    if (_startCursor == null) missingField(reader, "startCursor")
    if (_endCursor == null) missingField(reader, "endCursor")
    return FetchRecordsQuery.PageInfo(
      __typename = _typename,
      hasNextPage = _hasNextPage,
      hasPreviousPage = _hasPreviousPage,
      startCursor = _startCursor,
      endCursor = _endCursor
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordsQuery.PageInfo,
  ) {
    // Fields are written in the same order as RESPONSE_NAMES, each name followed at once by its
    // value.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("startCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}

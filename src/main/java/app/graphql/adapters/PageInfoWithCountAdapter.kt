/*
 * Converts the paging info of the chats query between JSON and FetchChatsQuery.PageInfo: two page
 * flags, start and end cursors and a total count. fromJson collects each key into a nullable local
 * until the object's keys run out, then requires all six. toJson writes them back in list order.
 */
package app.graphql.adapters

import app.graphql.FetchChatsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoWithCountAdapter : Adapter<FetchChatsQuery.PageInfo> {
  /**
   * The when in fromJson is keyed by position in this list, so reordering it means renumbering the
   * branches; count sits last here, at index 5, unlike CountedPageInfoAdapter where it is index 1.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "hasPreviousPage",
    "hasNextPage",
    "startCursor",
    "endCursor",
    "count"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchChatsQuery.PageInfo {
    var _typename: String? = null
    var _hasPreviousPage: Boolean? = null
    var _hasNextPage: Boolean? = null
    var _startCursor: String? = null
    var _endCursor: String? = null
    var _count: Int? = null
    // A key met twice keeps its last value; a result outside 0 to 5 ends the loop and hands
    // control to the checks below.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each missing key, for instance count when the response omits it, makes missingField throw
    // with that key's name instead of defaulting to zero or false.
    return FetchChatsQuery.PageInfo(
      __typename = _typename ?: missingField(reader, "__typename"),
      hasPreviousPage = _hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
      hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
      startCursor = _startCursor ?: missingField(reader, "startCursor"),
      endCursor = _endCursor ?: missingField(reader, "endCursor"),
      count = _count ?: missingField(reader, "count")
    )
  }

  /**
   * Emits name and value pairs only, in the same order as RESPONSE_NAMES; opening and closing the
   * object is left to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatsQuery.PageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasPreviousPage)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasNextPage)
    writer.name("startCursor")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.startCursor)
    writer.name("endCursor")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.endCursor)
    writer.name("count")
    IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.count)
  }
}

/*
 * Converts the paging info of the notifications query between JSON and
 * FetchNotificationsQuery.PageInfo, which carries a total count besides the cursors and page
 * flags. fromJson fills one nullable local per key while the reader walks the object, then builds
 * the value. toJson writes the six keys back in RESPONSE_NAMES order.
 */
package app.graphql.adapters

import app.graphql.FetchNotificationsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CountedPageInfoAdapter : Adapter<FetchNotificationsQuery.PageInfo> {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on it; here count is index 1, whereas PageInfoWithCountAdapter puts count at index 5.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "count",
    "hasPreviousPage",
    "hasNextPage",
    "startCursor",
    "endCursor"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchNotificationsQuery.PageInfo {
    var _typename: String? = null
    var _count: Int? = null
    var _hasPreviousPage: Boolean? = null
    var _hasNextPage: Boolean? = null
    var _startCursor: String? = null
    var _endCursor: String? = null
    // Each matching key fills its local, and a repeated key overwrites the earlier value; any
    // result other than 0 to 5 ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _count = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All six fields are required: if, say, endCursor never appeared, _endCursor is still null and
    // missingField throws naming endCursor.
    return FetchNotificationsQuery.PageInfo(
      __typename = _typename ?: missingField(reader, "__typename"),
      count = _count ?: missingField(reader, "count"),
      hasPreviousPage = _hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
      hasNextPage = _hasNextPage ?: missingField(reader, "hasNextPage"),
      startCursor = _startCursor ?: missingField(reader, "startCursor"),
      endCursor = _endCursor ?: missingField(reader, "endCursor")
    )
  }

  /**
   * Writes name and value pairs only, so the writer must already be inside an object; opening and
   * closing it is left to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchNotificationsQuery.PageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)
    writer.name("count")
    IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.count)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasPreviousPage)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasNextPage)
    writer.name("startCursor")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.startCursor)
    writer.name("endCursor")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.endCursor)
  }
}

package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.graphql.FetchNotificationsQuery

/**
 * Same fields as PageInfoWithCountAdapter but with "count" second; toJson writes keys in this
 * order too.
 */
object CountedPageInfoAdapter : Adapter<FetchNotificationsQuery.PageInfo> {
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
    // Keys may arrive in any order; a repeated key overwrites the earlier value, and any other
    // selectName result ends reading.
    while(true) {
      // Each branch number is the position in RESPONSE_NAMES, so reordering the list means
      // renumbering these branches.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> _hasPreviousPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> _startCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _endCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // All six fields are required: an absent one is reported through missingField by name, even
    // when the others were read.
    return FetchNotificationsQuery.PageInfo(
      typename = _typename ?: Assertions.missingField(reader, "__typename"),
      count = _count ?: Assertions.missingField(reader, "count"),
      hasPreviousPage = _hasPreviousPage ?: Assertions.missingField(reader, "hasPreviousPage"),
      hasNextPage = _hasNextPage ?: Assertions.missingField(reader, "hasNextPage"),
      startCursor = _startCursor ?: Assertions.missingField(reader, "startCursor"),
      endCursor = _endCursor ?: Assertions.missingField(reader, "endCursor")
    )
  }

  /**
   * Writes keys in RESPONSE_NAMES order into an object the caller has already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchNotificationsQuery.PageInfo) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.typename)
    writer.name("count")
    Adapters.IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.count)
    writer.name("hasPreviousPage")
    Adapters.BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasPreviousPage)
    writer.name("hasNextPage")
    Adapters.BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasNextPage)
    writer.name("startCursor")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.startCursor)
    writer.name("endCursor")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.endCursor)
  }
}

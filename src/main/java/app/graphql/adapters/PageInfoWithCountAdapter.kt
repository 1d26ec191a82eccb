package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.graphql.FetchChatsQuery

/**
 * Same fields as CountedPageInfoAdapter, but "count" comes last; written output keeps this order.
 */
object PageInfoWithCountAdapter : Adapter<FetchChatsQuery.PageInfo> {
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
    // Keys may arrive in any order; a repeated key overwrites the earlier one, and any other
    // selectName result stops reading.
    while(true) {
      // Branch numbers are positions in RESPONSE_NAMES, so 5 here is "count", while in
      // CountedPageInfoAdapter it is "endCursor".
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _hasPreviousPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> _hasNextPage = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> _startCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _endCursor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _count = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is required; an absent one is reported through missingField under its JSON name.
    return FetchChatsQuery.PageInfo(
      typename = _typename ?: Assertions.missingField(reader, "__typename"),
      hasPreviousPage = _hasPreviousPage ?: Assertions.missingField(reader, "hasPreviousPage"),
      hasNextPage = _hasNextPage ?: Assertions.missingField(reader, "hasNextPage"),
      startCursor = _startCursor ?: Assertions.missingField(reader, "startCursor"),
      endCursor = _endCursor ?: Assertions.missingField(reader, "endCursor"),
      count = _count ?: Assertions.missingField(reader, "count")
    )
  }

  /**
   * Keys are written in list order into an object the caller has already opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchChatsQuery.PageInfo) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.typename)
    writer.name("hasPreviousPage")
    Adapters.BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasPreviousPage)
    writer.name("hasNextPage")
    Adapters.BooleanAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.hasNextPage)
    writer.name("startCursor")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.startCursor)
    writer.name("endCursor")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.endCursor)
    writer.name("count")
    Adapters.IntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.count)
  }
}

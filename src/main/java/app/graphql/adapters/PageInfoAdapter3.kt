/*
 * Converts the paging information of FetchChatMessagesQuery between JSON and
 * FetchChatMessagesQuery.PageInfo. That object holds a type name, two Boolean flags for
 * neighbouring pages, and the start and end cursor strings. fromJson gathers the keys in any order
 * and then requires all five to be present. toJson writes the five fields back in RESPONSE_NAMES
 * order and opens no object itself, leaving that to its caller.
 */
package app.graphql.adapters

import app.graphql.FetchChatMessagesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter3 : Adapter<FetchChatMessagesQuery.PageInfo> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchChatMessagesQuery.PageInfo {
    var maybe_typename: String? = null
    var maybe_hasPreviousPage: Boolean? = null
    var maybe_hasNextPage: Boolean? = null
    var maybe_startCursor: String? = null
    var maybe_endCursor: String? = null
    // Keys map to branches by their index in RESPONSE_NAMES: hasPreviousPage is 1, hasNextPage is
    // 2, startCursor is 3 and endCursor is 4.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maybe_typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> maybe_hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> maybe_hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> maybe_startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> maybe_endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField never returns and the checks run in field order, so if both cursors are absent
    // the error names startCursor.
    val __typename = maybe_typename
    if(__typename == null) {
      missingField(reader, "__typename")
    }
    val hasPreviousPage = maybe_hasPreviousPage
    if(hasPreviousPage == null) {
      missingField(reader, "hasPreviousPage")
    }
    val hasNextPage = maybe_hasNextPage
    if(hasNextPage == null) {
      missingField(reader, "hasNextPage")
    }
    val startCursor = maybe_startCursor
    if(startCursor == null) {
      missingField(reader, "startCursor")
    }
    val endCursor = maybe_endCursor
    if(endCursor == null) {
      missingField(reader, "endCursor")
    }
    return FetchChatMessagesQuery.PageInfo(
      __typename = __typename,
      hasPreviousPage = hasPreviousPage,
      hasNextPage = hasNextPage,
      startCursor = startCursor,
      endCursor = endCursor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchChatMessagesQuery.PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("hasPreviousPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("startCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    StringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }

  /**
   * The branch numbers in fromJson depend on this order.
   */
  val RESPONSE_NAMES = listOf("__typename", "hasPreviousPage", "hasNextPage", "startCursor",
      "endCursor")
}

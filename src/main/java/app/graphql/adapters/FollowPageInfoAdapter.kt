/*
 * Reads and writes the paging block of the followers query as a PageInfo with __typename, two
 * Boolean page flags and two String cursors. fromJson fills one local per field as selectName
 * matches names, so key order does not matter, and a key seen twice keeps its later value. Once
 * selectName returns an index outside 0..4 the loop stops, and all five fields must then be
 * present. toJson emits the same five keys in the same order and leaves the object's braces to the
 * caller. Its body matches PageInfoAdapter5 except for the query whose PageInfo it builds.
 */
package app.graphql.adapters

import app.graphql.FetchFollowersQuery.PageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object FollowPageInfoAdapter : Adapter<PageInfo> {
  /**
   * reader.selectName returns the position in this list, so the order here must match branches 0..4.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "hasPreviousPage", "hasNextPage",
      "startCursor", "endCursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInfo {
    var typename: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    var startCursor: String? = null
    var endCursor: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The checks run in this order and the first missing field ends parsing, so a block holding
    // only hasNextPage and endCursor is reported as missing __typename.
    if (typename == null) {
      missingField(reader, "__typename")
    }

    if (hasPreviousPage == null) {
      missingField(reader, "hasPreviousPage")
    }

    if (hasNextPage == null) {
      missingField(reader, "hasNextPage")
    }

    if (startCursor == null) {
      missingField(reader, "startCursor")
    }

    if (endCursor == null) {
      missingField(reader, "endCursor")
    }

    return PageInfo(
      __typename = typename,
      hasPreviousPage = hasPreviousPage,
      hasNextPage = hasNextPage,
      startCursor = startCursor,
      endCursor = endCursor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageInfo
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
}

/*
 * Parses and serializes the paging block of the record-reactions query, which ConnectionAdapter3
 * reads and writes for its pageInfo field through obj(). fromJson stores __typename,
 * hasPreviousPage, hasNextPage, startCursor and endCursor as selectName matches each name. Key
 * order in the JSON therefore does not matter, and a repeated key overwrites the earlier value.
 * After the loop all five fields are required. toJson writes the same keys back in list order into
 * an object that its caller has opened.
 */
package app.graphql.adapters

import app.graphql.FetchRecordReactionsQuery.PageInfo
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter5 : Adapter<PageInfo> {
  /**
   * Each name's position in this list is the index reader.selectName returns, so reordering it
   * means reordering the when branches below.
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
    // Checks follow list order, so if both cursors are missing the error names startCursor, and
    // endCursor is never checked.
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

  /**
   * Each value goes through the same scalar adapter that its read branch uses, so changing one
   * field's type means editing both methods.
   */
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

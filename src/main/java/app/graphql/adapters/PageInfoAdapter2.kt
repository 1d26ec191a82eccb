/*
 * Reads and writes the pageInfo object of FetchBuddiesRecordsQuery: a typename, the booleans
 * hasPreviousPage and hasNextPage, and the strings startCursor and endCursor. fromJson stores each
 * field by its index in fieldNames and then builds PageInfo, and all five fields are required.
 * toJson writes every field in the fixed fieldNames order, so a value that is read and written
 * back comes out in that order whatever order the input had.
 */
package app.graphql.adapters

import app.graphql.FetchBuddiesRecordsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageInfoAdapter2 : Adapter<FetchBuddiesRecordsQuery.PageInfo> {
  /**
   * Indexes 0 to 4 line up with the when branches below. Reordering this list without changing the
   * branches would put values into the wrong variables; for example, swapping entries 1 and 2
   * would store hasNextPage in hasPreviousPage.
   */
  val fieldNames = listOf(
          "__typename",
          "hasPreviousPage",
          "hasNextPage",
          "startCursor",
          "endCursor"
  )

  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): FetchBuddiesRecordsQuery.PageInfo {
    var __typename: String? = null
    var hasPreviousPage: Boolean? = null
    var hasNextPage: Boolean? = null
    var startCursor: String? = null
    var endCursor: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // BooleanAdapter is not wrapped in nullable(), unlike the NullableBooleanAdapter used for
        // query variables. A false flag is still a value, so only a key that never appeared goes
        // to missingField.
        1 -> hasPreviousPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // StringAdapter is not wrapped in nullable(), so startCursor and endCursor are read as
        // non-null strings, and no cursor field here can end up null.
        3 -> startCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> endCursor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A field still null after the loop goes to missingField with its name in place of a value.
    return FetchBuddiesRecordsQuery.PageInfo(
            __typename = __typename ?: missingField(reader, "__typename"),
            hasPreviousPage = hasPreviousPage ?: missingField(reader, "hasPreviousPage"),
            hasNextPage = hasNextPage ?: missingField(reader, "hasNextPage"),
            startCursor = startCursor ?: missingField(reader, "startCursor"),
            endCursor = endCursor ?: missingField(reader, "endCursor")
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: FetchBuddiesRecordsQuery.PageInfo
  ) {
    // All five keys are written every time, with no Optional or null checks, because the model
    // holds every field.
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

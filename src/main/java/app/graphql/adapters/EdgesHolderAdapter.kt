/*
 * Maps the users result of SearchUsersQuery, a typename plus a list of edges, to and from JSON.
 * Each edge object is handed to EdgeNodeAdapter, and both fields are required when reading.
 */
package app.graphql.adapters

import app.graphql.SearchUsersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object EdgesHolderAdapter : Adapter<SearchUsersQuery.Users> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchUsersQuery.Users {
    var __typename: String? = null
    var edges: List<SearchUsersQuery.Edge>? = null
    while (true) {
      // Index 0 from RESPONSE_NAMES is __typename and index 1 is edges. Any other result ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> edges = EdgeNodeAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An empty edges array still yields a non-null empty list and passes this check. Only a key
    // that never appeared goes to missingField.
    return SearchUsersQuery.Users(
        __typename = __typename ?: missingField(reader, "__typename"),
        edges = edges ?: missingField(reader, "edges")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchUsersQuery.Users
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("edges")
    EdgeNodeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }

  /**
   * This list is declared after the methods, but it is only read when fromJson runs. What matters
   * is the order of its entries, which must match the branches of the when.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "edges")
}

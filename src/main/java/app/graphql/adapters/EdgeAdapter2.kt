/*
 * Converts one edge of the followers connection to FetchFollowersQuery.Edge and back. The edge has
 * no fragment, so a single pass reads __typename and node without rewinding. FollowStatusAdapter3
 * parses node inside a buffered object wrapper.
 */
package app.graphql.adapters

import app.graphql.FetchFollowersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object EdgeAdapter2 : Adapter<FetchFollowersQuery.Edge> {
  private val RESPONSE_NAMES = listOf("__typename", "node")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchFollowersQuery.Edge {
    var __typename: String? = null
    var node: FetchFollowersQuery.Node? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers node so the adapter that parses it may rewind over it.
        1 -> node = FollowStatusAdapter3.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both fields are required; if either is missing, missingField throws.
    return FetchFollowersQuery.Edge(
      __typename = __typename ?: missingField(reader, "__typename"),
      node = node ?: missingField(reader, "node")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowersQuery.Edge
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("node")
    FollowStatusAdapter3.obj(true).toJson(writer, customScalarAdapters, value.node)
  }
}

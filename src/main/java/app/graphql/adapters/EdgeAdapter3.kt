/*
 * Maps one edge of the FetchRecordReactionsQuery result to and from JSON, holding a __typename
 * string and a nested node. The node is read and written through MemberNodeAdapter wrapped by
 * obj(true), which opens and closes the nested object around it. Both fields are required, and a
 * missing one makes fromJson throw through missingField once the object has been scanned.
 */
package app.graphql.adapters

import app.graphql.FetchRecordReactionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object EdgeAdapter3: Adapter<FetchRecordReactionsQuery.Edge> {
  val RESPONSE_NAMES = listOf("__typename", "node")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordReactionsQuery.Edge
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchRecordReactionsQuery.Edge  {
    var typename: String? = null
    var node: FetchRecordReactionsQuery.Node? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The buffered wrapper matters here: MemberNodeAdapter calls reader.rewind() to read its
        // fragment fields a second time, and the buffered form hands it a reader that can go back
        // to the start of the node.
        1 -> node = MemberNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FetchRecordReactionsQuery.Edge(
      __typename = typename ?: missingField(reader, "__typename"),
      node = node ?: missingField(reader, "node")
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordReactionsQuery.Edge
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("node")
    MemberNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
  }
}

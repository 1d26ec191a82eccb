/*
 * Converts the ChatMessages connection of FetchChatMessagesQuery between JSON and the model: a
 * typename, a pageInfo object and a list of edges. fromJson keeps reading keys until selectName
 * returns an index outside fieldNames. It passes the nested pageInfo object to PageInfoAdapter3
 * and each element of the edges array to NodeEdgeAdapter2. toJson mirrors this and writes the
 * three keys in fieldNames order.
 */
package app.graphql.adapters

import app.graphql.FetchChatMessagesQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * The ChatMessages connection. Its pageInfo goes through PageInfoAdapter3, not the
 * PageInfo adapters used by the other queries.
 */
object EdgeConnectionAdapter : Adapter<FetchChatMessagesQuery.ChatMessages> {
  /**
   * Indexes 0, 1 and 2 match the when branches in fromJson, so this list and those branches must
   * change together.
   */
  val fieldNames = listOf(
          "__typename",
          "pageInfo",
          "edges"
  )

  override fun fromJson(
          reader: JsonReader,
          customScalarAdapters: CustomScalarAdapters
  ): FetchChatMessagesQuery.ChatMessages {
    var __typename: String? = null
    var pageInfo: FetchChatMessagesQuery.PageInfo? = null
    var edges: List<FetchChatMessagesQuery.Edge>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() makes the reader enter the nested pageInfo object before PageInfoAdapter3 runs and
        // leave it afterwards, so that adapter reads only the inner fields.
        1 -> pageInfo = PageInfoAdapter3.obj().fromJson(reader, customScalarAdapters)
        // Only edges that stay null after the loop fall back to missingField.
        2 -> edges = NodeEdgeAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each required field left null is passed to missingField by name.
    return FetchChatMessagesQuery.ChatMessages(
            __typename = __typename ?: missingField(reader, "__typename"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
            edges = edges ?: missingField(reader, "edges")
    )
  }

  override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: FetchChatMessagesQuery.ChatMessages
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("pageInfo")
    PageInfoAdapter3.obj().toJson(writer, customScalarAdapters, value.pageInfo)

    writer.name("edges")
    // list() writes a JSON array and applies the obj-wrapped NodeEdgeAdapter2 to each element. An
    // empty list is written as [], not skipped.
    NodeEdgeAdapter2.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}

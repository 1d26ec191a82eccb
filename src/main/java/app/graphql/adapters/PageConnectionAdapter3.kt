/*
 * Converts the following connection of FetchFollowingQuery between JSON and
 * FetchFollowingQuery.Following; it holds __typename, a page-info object and a list of edges.
 * Nested values go to PageInfoAdapter and to UserEdgeAdapter wrapped by obj() and list(). All
 * three fields are required.
 */
package app.graphql.adapters

import app.graphql.FetchFollowingQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object PageConnectionAdapter3 : Adapter<FetchFollowingQuery.Following> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "pageInfo", "edges")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchFollowingQuery.Following {
    var _typename: String? = null
    var _pageInfo: FetchFollowingQuery.PageInfo? = null
    var _edges: List<FetchFollowingQuery.Edge>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        // list() reads a JSON array and applies the object adapter to each element; an empty array
        // gives an empty list, which passes the required check.
        2 -> _edges = UserEdgeAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each elvis throws through missingField when its key never appeared, so a response lacking
    // "edges" fails here even if the other two keys were read.
    return FetchFollowingQuery.Following(
      __typename = _typename ?: missingField(reader, "__typename"),
      pageInfo = _pageInfo ?: missingField(reader, "pageInfo"),
      edges = _edges ?: missingField(reader, "edges")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowingQuery.Following,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("pageInfo")
    PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    UserEdgeAdapter.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}

/*
 * Converts the followers connection of FetchFollowersQuery between JSON and its Followers class,
 * which holds a __typename, a pageInfo object and a list of edges. Nested values go through
 * FollowPageInfoAdapter and EdgeAdapter2, each wrapped by obj() so it gets its own begin and end
 * of object. The edges adapter is also wrapped by list(), so a JSON array maps to a Kotlin List.
 * These wrappers are unbuffered, unlike the ones in the reaction and upload adapters.
 */
package app.graphql.adapters

import app.graphql.FetchFollowersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PageConnectionAdapter2: Adapter<FetchFollowersQuery.Followers> {
  val RESPONSE_NAMES = listOf("__typename", "pageInfo", "edges")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowersQuery.Followers
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchFollowersQuery.Followers {
    var typename: String? = null
    var pageInfo: FetchFollowersQuery.PageInfo? = null
    var edges: List<FetchFollowersQuery.Edge>? = null

    // The loop stops once selectName returns a value outside the handled cases, which it does when
    // the object has no more keys.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> pageInfo = FollowPageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        // An empty JSON array yields an empty list and passes the check below. Only an absent
        // edges key leaves the variable null, and then missingField throws.
        2 -> edges = EdgeAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FetchFollowersQuery.Followers(
      __typename = typename ?: missingField(reader, "__typename"),
      pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
      edges = edges ?: missingField(reader, "edges")
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowersQuery.Followers
  ){
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("pageInfo")
    FollowPageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    writer.name("edges")
    EdgeAdapter2.obj().list().toJson(writer, customScalarAdapters, value.edges)
  }
}

/*
 * Top-level data adapter for the followers query: it finds the followers key, passes that object
 * to PageConnectionAdapter2 and writes it back the same way.
 */
package app.graphql.adapters

import app.graphql.FetchFollowersQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

internal object FollowersAdapter : Adapter<FetchFollowersQuery.Data> {
  private val RESPONSE_NAMES = listOf("followers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchFollowersQuery.Data {
    var followers: FetchFollowersQuery.Followers? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrapped with obj() and no argument, so no buffering is requested here.
        0 -> followers = PageConnectionAdapter2.obj().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // followers must appear; otherwise missingField throws.
    return FetchFollowersQuery.Data(
      followers = followers ?: missingField(reader, "followers")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchFollowersQuery.Data
  ) {
    writer.name("followers")
    PageConnectionAdapter2.obj().toJson(writer, customScalarAdapters,
        value.followers)
  }
}

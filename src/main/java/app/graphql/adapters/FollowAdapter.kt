/*
 * Reads and writes the data object of the follow mutation, whose one required field "follow" is
 * parsed by BuddyRecordAdapter. The same adapter, wrapped the same way, is used in both
 * directions, so the nested shape stays the same on a round trip.
 */
package app.graphql.adapters

import app.graphql.FollowMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object FollowAdapter : Adapter<FollowMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("follow")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FollowMutation.Data {
    var follow: FollowMutation.Follow? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object before BuddyRecordAdapter reads it, so that adapter
        // may rewind over it.
        0 -> follow = BuddyRecordAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (follow == null) missingField(reader, "follow")
    return FollowMutation.Data(
      follow = follow!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FollowMutation.Data,
  ) {
    writer.name("follow")
    BuddyRecordAdapter.obj(true).toJson(writer, customScalarAdapters, value.follow)
  }
}

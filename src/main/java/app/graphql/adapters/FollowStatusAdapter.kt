/*
 * Maps a buddy object in the follow mutation result to FollowMutation.Buddy and back. fromJson
 * walks the keys once and stores each known one in a local variable. Only __typename and id must
 * be present; followersCount and iAmFollowing may be absent or null and then stay null. toJson
 * writes all four keys in list order, nulls included.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FollowMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

public object FollowStatusAdapter : Adapter<FollowMutation.Buddy> {
  /**
   * A key's position in this list is the index selectName returns, so the when branches below must
   * follow this order.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "followersCount",
      "iAmFollowing")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FollowMutation.Buddy {
    var __typename: String? = null
    var buddyId: UUID? = null
    var followersCount: Int? = null
    var iAmFollowing: FollowMutation.IAmFollowing? = null
    // The loop ends on the first index that has no branch, and a key seen twice keeps its last
    // value.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON key "id" fills buddyId. The missingField call below and toJson both use the
        // JSON name "id".
        1 -> buddyId = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> followersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null here gives a null iAmFollowing, while an object is buffered and handed to
        // BuddyIdNodeAdapter.
        3 -> iAmFollowing = BuddyIdNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (__typename == null) missingField(reader, "__typename")
    if (buddyId == null) missingField(reader, "id")
    return FollowMutation.Buddy(
      __typename = __typename!!,
      id = buddyId!!,
      followersCount = followersCount,
      iAmFollowing = iAmFollowing
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FollowMutation.Buddy,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("followersCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    writer.name("iAmFollowing")
    BuddyIdNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowing)
  }
}

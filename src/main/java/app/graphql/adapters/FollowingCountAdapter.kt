/*
 * Converts the owner object returned by the remove-follower mutation between JSON and
 * RemoveFollowerMutation.Owner. Its id is a UUID read through the shared uuidAdapter.
 * followingCount may be null, and the nested iAmFollowed object, also nullable, is delegated to
 * UserIdFollowingAdapter.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.RemoveFollowerMutation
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

object FollowingCountAdapter : Adapter<RemoveFollowerMutation.Owner> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "followingCount",
    "iAmFollowed"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFollowerMutation.Owner {
    var _typename: String? = null
    var _userId: UUID? = null
    var _followingCount: Int? = null
    var _iAmFollowed: RemoveFollowerMutation.IAmFollowed? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _userId = uuidAdapter.fromJson(reader, customScalarAdapters)
        // followingCount is optional: NullableIntAdapter accepts a JSON null, and an absent key
        // also leaves it null without error.
        2 -> _followingCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object, which UserIdFollowingAdapter needs because it
        // rewinds so its fragment can reread the object; nullable() lets a JSON null yield null
        // before that wrapper runs.
        3 -> _iAmFollowed = UserIdFollowingAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only __typename and id are required here; the two nullable fields pass through exactly as
    // read.
    return RemoveFollowerMutation.Owner(
      __typename = _typename ?: missingField(reader, "__typename"),
      id = _userId ?: missingField(reader, "id"),
      followingCount = _followingCount,
      iAmFollowed = _iAmFollowed
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFollowerMutation.Owner) {
    writer.name("__typename")
    StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.id)
    writer.name("followingCount")
    NullableIntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.followingCount)
    writer.name("iAmFollowed")
    UserIdFollowingAdapter.obj(true).nullable().toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.iAmFollowed)
  }
}

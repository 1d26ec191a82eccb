package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.apollo.UuidAdapters
import app.graphql.RemoveFollowerMutation
import java.util.UUID

/**
 * Only "__typename" and "id" are required; "followingCount" and "iAmFollowed" may be absent or
 * null.
 */
object FollowingCountAdapter : Adapter<RemoveFollowerMutation.RemoveFollowerOwner> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "followingCount",
    "iAmFollowed"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFollowerMutation.RemoveFollowerOwner {
    var _typename: String? = null
    var _userId: UUID? = null
    var _followingCount: Int? = null
    var _iAmFollowed: RemoveFollowerMutation.RemoveFollowerIAmFollowed? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // JSON "id" is stored as userId but reported under "id" when missing.
        1 -> _userId = UuidAdapters.uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> _followingCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // A null value gives a null iAmFollowed; otherwise UserIdFollowingAdapter decodes it,
        // rewinding to read its fragment.
        3 -> _iAmFollowed = Adapters.nullable(Adapters.obj(UserIdFollowingAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Optional fields skip missingField, so an absent key and an explicit null both become null.
    return RemoveFollowerMutation.RemoveFollowerOwner(
      typename = _typename ?: Assertions.missingField(reader, "__typename"),
      userId = _userId ?: Assertions.missingField(reader, "id"),
      followingCount = _followingCount,
      iAmFollowed = _iAmFollowed
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFollowerMutation.RemoveFollowerOwner) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.typename)
    writer.name("id")
    UuidAdapters.uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.userId)
    // Null values are written as explicit nulls, so a decoded-then-encoded owner gains keys that
    // were absent.
    writer.name("followingCount")
    Adapters.NullableIntAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.followingCount)
    writer.name("iAmFollowed")
    Adapters.nullable(Adapters.obj(UserIdFollowingAdapter, true)).toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.iAmFollowed)
  }
}

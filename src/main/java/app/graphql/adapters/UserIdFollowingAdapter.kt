package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.apollo.UuidAdapters
import app.graphql.RemoveFollowerMutation
import app.graphql.fragment.FollowStatusFieldsAdapter
import java.util.UUID

/**
 * Reads only "__typename" and "id" itself; everything else comes from FollowStatusFieldsAdapter.
 */
object UserIdFollowingAdapter : Adapter<RemoveFollowerMutation.RemoveFollowerIAmFollowed> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemoveFollowerMutation.RemoveFollowerIAmFollowed {
    var _typename: String? = null
    var _userId: UUID? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // JSON "id" is stored as userId; missingField below still reports it by its JSON name
        // "id".
        1 -> _userId = UuidAdapters.uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // Placed after the rewind so the fragment reads this object from its first field.
    val followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
    return RemoveFollowerMutation.RemoveFollowerIAmFollowed(
      typename = _typename ?: Assertions.missingField(reader, "__typename"),
      userId = _userId ?: Assertions.missingField(reader, "id"),
      followStatusFields = followStatusFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemoveFollowerMutation.RemoveFollowerIAmFollowed) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.typename)

    writer.name("id")
    UuidAdapters.uuidAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.userId)
    // The fragment's fields follow "id" inside the same object, which the caller opens and closes.
    FollowStatusFieldsAdapter.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.followStatusFields)
  }
}

/*
 * Parses a user object of the fetch user query into FetchUserQuery.User and writes it back.
 * fromJson reads eight keys in one pass, then rewinds and lets UserProfileAdapter2 read the same
 * object again to fill userFields. Only __typename and id are required; the three counts, phases,
 * iAmFollowed and iAmFollowing may be missing or null and are then kept as null. toJson writes
 * every key in list order, nulls included, and finishes with the fragment's keys.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchUserQuery
import app.graphql.fragment.UserProfileAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID

public object UserProfileAdapter : Adapter<FetchUserQuery.User> {
  /**
   * selectName returns an index into this list, and the when branches 0 to 7 rely on this exact
   * order. Adding a key means adding a branch with the next index.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "recordsCount", "followingCount",
      "followersCount", "phases", "iAmFollowed", "iAmFollowing", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchUserQuery.User {
    var __typename: String? = null
    var recordsCount: Int? = null
    var followingCount: Int? = null
    var followersCount: Int? = null
    var phases: List<FetchUserQuery.Phase>? = null
    var iAmFollowed: FetchUserQuery.IAmFollowed? = null
    var iAmFollowing: FetchUserQuery.IAmFollowing? = null
    var id: UUID? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> recordsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> followingCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> followersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // phases may be null as a whole, but when present each element is an object buffered for
        // UuidEntityAdapter. An array of two objects yields a list of two Phase values.
        4 -> phases = UuidEntityAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        5 -> iAmFollowed = UuidNodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        6 -> iAmFollowing = UuidRecordAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        7 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Go back to the start of the object so the fragment fields can be read from it
    reader.rewind()
    // The fragment pass runs before the required-field checks, so it sees the whole object even
    // when id is missing.
    val userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    if (__typename == null) missingField(reader, "__typename")
    if (id == null) missingField(reader, "id")
    // Example: {"__typename": "User", "id": <uuid>, "recordsCount": 3} gives recordsCount 3 and
    // null for followingCount, followersCount, phases, iAmFollowed and iAmFollowing.
    return FetchUserQuery.User(
      __typename = __typename!!,
      recordsCount = recordsCount,
      followingCount = followingCount,
      followersCount = followersCount,
      phases = phases,
      iAmFollowed = iAmFollowed,
      iAmFollowing = iAmFollowing,
      id = id!!,
      userFields = userFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchUserQuery.User,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("recordsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.recordsCount)
    writer.name("followingCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.followingCount)
    writer.name("followersCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersCount)
    writer.name("phases")
    UuidEntityAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.phases)
    writer.name("iAmFollowed")
    UuidNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowed)
    writer.name("iAmFollowing")
    UuidRecordAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowing)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}

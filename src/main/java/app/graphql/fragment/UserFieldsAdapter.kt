/*
 * Converts the user object of BuddiesRecordFields to and from JSON. fromJson reads six keys,
 * parsing the two follow relations as optional nested objects through FragmentRefAdapter and
 * ContentRefAdapter. It then rewinds and parses the same object again with UserProfileAdapter2 for
 * the shared userFields fragment. toJson mirrors this: it writes the six keys in list order and
 * then the fragment's keys flat into the same object.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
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

/**
 * @see BuddiesRecordFields.User
 */
object UserFieldsAdapter : Adapter<BuddiesRecordFields.User> {
  /**
   * Positions drive the when branches in fromJson; for example, timezone is 1 and id is 5, so
   * reordering this list changes which adapter reads which key.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "timezone", "recordsCount", "iAmFollowed", "iAmFollowing", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields.User {
    var _typename: String? = null
    var timezone: String? = null
    var recordsCount: Int? = null
    var iAmFollowed: BuddiesRecordFields.IAmFollowed? = null
    var iAmFollowing: BuddiesRecordFields.IAmFollowing? = null
    var id: UUID? = null
    var userFields: UserFields? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> timezone = StringAdapter.fromJson(reader, customScalarAdapters)
        // recordsCount is optional: a JSON null yields null, and unlike timezone its absence does
        // not raise missingField.
        2 -> recordsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // A null iAmFollowed is accepted; otherwise the nested object is parsed through
        // FragmentRefAdapter, wrapped by obj(true) as in toJson.
        3 -> iAmFollowed = FragmentRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        4 -> iAmFollowing = ContentRefAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        5 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Second pass over the same object: the rewind returns the reader to its first key so
    // UserProfileAdapter2 can pick out the fragment's fields.
    reader.rewind()
    userFields = UserProfileAdapter2.fromJson(reader, customScalarAdapters)
    // userFields is assigned just above from UserProfileAdapter2, so a failed fragment parse
    // throws there rather than at the !! below.
    return BuddiesRecordFields.User(
      __typename = _typename ?: missingField(reader, "__typename"),
      timezone = timezone ?: missingField(reader, "timezone"),
      recordsCount = recordsCount,
      iAmFollowed = iAmFollowed,
      iAmFollowing = iAmFollowing,
      id = id ?: missingField(reader, "id"),
      userFields = userFields!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BuddiesRecordFields.User,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("timezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
    writer.name("recordsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.recordsCount)
    writer.name("iAmFollowed")
    FragmentRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowed)
    writer.name("iAmFollowing")
    ContentRefAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.iAmFollowing)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // Written without a key so the fragment's fields sit beside the six keys above, matching how
    // fromJson reparses the same object.
    UserProfileAdapter2.toJson(writer, customScalarAdapters, value.userFields)
  }
}

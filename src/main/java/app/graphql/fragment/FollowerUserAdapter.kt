/*
 * Converts the iAmFollowing object into NotificationFields.IAmFollowing. It keeps that object's
 * own __typename and id, and it hands the same JSON object to FollowStatusFieldsAdapter as the
 * FollowStatusFields fragment. fromJson needs a reader that can rewind, and
 * UserFollowStatusAdapter supplies one by wrapping this adapter with obj(true).
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object FollowerUserAdapter : Adapter<NotificationFields.IAmFollowing> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.IAmFollowing {
    var typename: String? = null
    var id: UUID? = null
    var fragment_followStatusFields: FollowStatusFields? = null

    // selectName returns the position of the next known name in RESPONSE_NAMES and skips any other
    // name. It returns -1 when the object has no more names, which ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment's fields are in the same object, so it is read again from the start
    reader.rewind()
    fragment_followStatusFields = FollowStatusFieldsAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    return NotificationFields.IAmFollowing(
      __typename = typename,
      id = id,
      followStatusFields = fragment_followStatusFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.IAmFollowing) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    // No nested object is opened here, so the fragment's fields follow id in this object, just as
    // fromJson reads them.
    FollowStatusFieldsAdapter.toJson(writer, customScalarAdapters, value.followStatusFields)
  }
}

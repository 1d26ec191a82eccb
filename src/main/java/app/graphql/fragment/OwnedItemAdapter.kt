/*
 * Maps a JSON object to and from NotificationFields.Buddy1, which combines three named fields with
 * a fragment parsed by ResourceDataAdapter. fromJson reads __typename, owner and id in one pass.
 * It then rewinds to the start of the same object and lets ResourceDataAdapter read it again,
 * before the required fields are checked. toJson mirrors that layout by writing the three names
 * and then the fragment's unnamed fields into the same object.
 */
package app.graphql.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.apollo.uuidAdapter
import java.util.UUID

object OwnedItemAdapter : Adapter<NotificationFields.Buddy1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "owner", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.Buddy1 {
    var __typename: String? = null
    var owner: NotificationFields.Owner? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // owner is a nested object, so UserFollowStatusAdapter is wrapped in obj() to enter and
        // leave that object around the inner adapter.
        1 -> owner = UserFollowStatusAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the same object
    reader.rewind()
    val buddyRequestFields = ResourceDataAdapter.fromJson(reader, customScalarAdapters)
    return NotificationFields.Buddy1(
      __typename = __typename ?: missingField(reader, "__typename"),
      owner = owner ?: missingField(reader, "owner"),
      id = id ?: missingField(reader, "id"),
      buddyRequestFields = buddyRequestFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationFields.Buddy1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("owner")
    UserFollowStatusAdapter.obj().toJson(writer, customScalarAdapters, value.owner)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // Written without a name so that its fields merge into this object, matching the read that
    // uses rewind.
    ResourceDataAdapter.toJson(writer, customScalarAdapters, value.buddyRequestFields)
  }
}

package app.graphql.fragment

import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter
import apollo.api.json.ResponseReader
import apollo.api.missingField
import apollo.api.obj
import app.apollo.UuidAdapters
import java.util.UUID

/**
 * Combines __typename, owner and id with ResourceDataAdapter's fragment fields, all read from the
 * same JSON object.
 */
object OwnedItemAdapter : ResponseAdapter<NotificationFields.Buddy1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "owner", "id")

  override fun fromResponse(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.Buddy1 {
    var __typename: String? = null
    var owner: NotificationFields.Owner? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromResponse(reader, customScalarAdapters)
        // owner is read as a nested object. If the key is absent, owner stays null and goes to
        // missingField below.
        1 -> owner = NullableUserFollowStatusAdapter.obj().fromResponse(reader, customScalarAdapters)
        2 -> id = UuidAdapters.uuidAdapter.fromResponse(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment's fields are read again from the start of the same object
    reader.rewind()
    // This call must follow rewind(), because the loop has already consumed the fields this
    // fragment reads.
    val buddyRequestFields = ResourceDataAdapter.fromResponse(reader, customScalarAdapters)
    return NotificationFields.Buddy1(
      __typename = __typename ?: missingField(reader, "__typename"),
      owner = owner ?: missingField(reader, "owner"),
      id = id ?: missingField(reader, "id"),
      buddyRequestFields = buddyRequestFields
    )
  }

  override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationFields.Buddy1) {
    writer.name("__typename")
    StringAdapter.toResponse(writer, customScalarAdapters, value.__typename)
    writer.name("owner")
    NullableUserFollowStatusAdapter.obj().toResponse(writer, customScalarAdapters, value.owner)
    writer.name("id")
    UuidAdapters.uuidAdapter.toResponse(writer, customScalarAdapters, value.id)
    // Written without a name, so the fragment's fields join this object after id.
    ResourceDataAdapter.toResponse(writer, customScalarAdapters, value.buddyRequestFields)
  }
}

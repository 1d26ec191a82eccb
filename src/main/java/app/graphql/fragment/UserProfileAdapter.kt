package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

/**
 * Reads and writes a Buddy whose own fields share one JSON object with the BuddyRequestFields
 * fragment. The reader must support rewind, so BuddyFollowRequestAdapter wraps this adapter with
 * obj(true).
 */
object UserProfileAdapter : Adapter<NotificationFields.Buddy> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.Buddy {
    var typename: String? = null
    var id: UUID? = null
    var fragment_resourceDataFields: BuddyRequestFields? = null

    loop@ while (true) {
      // Branch numbers are indices into RESPONSE_NAMES and must follow its order. Any other result
      // ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment's fields are in the same object, so it is read again from the start
    reader.rewind()
    fragment_resourceDataFields = ResourceDataAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    // The BuddyRequestFields result is stored in buddyRequestFields, and toJson reads it back from
    // there.
    return NotificationFields.Buddy(
      __typename = typename,
      id = id,
      buddyRequestFields = fragment_resourceDataFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.Buddy) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    ResourceDataAdapter.toJson(writer, customScalarAdapters, value.buddyRequestFields)
  }
}

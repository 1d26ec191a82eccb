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
 * Reads and writes a Buddy2 whose own fields share one JSON object with the BuddyFields fragment.
 * The reader must support rewind, so BuddyNotificationAdapter wraps this adapter with obj(true).
 */
object UserSummaryAdapter : Adapter<NotificationFields.Buddy2> {
  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.Buddy2 {
    var typename: String? = null
    var id: UUID? = null
    var fragment_buddyFields: BuddyFields? = null

    loop@ while (true) {
      // selectName returns an index into RESPONSE_NAMES, so the branch numbers must follow the
      // list order. Any other result ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment's fields are in the same object, so it is read again from the start
    reader.rewind()
    fragment_buddyFields = BuddyRequestAdapter.fromJson(reader, customScalarAdapters)
    // These checks run after the fragment read, so a fragment failure is raised before a missing
    // __typename or id.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    if (id == null) {
      missingField(reader, "id")
    }
    return NotificationFields.Buddy2(
      __typename = typename,
      id = id,
      buddyFields = fragment_buddyFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationFields.Buddy2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    BuddyRequestAdapter.toJson(writer, customScalarAdapters, value.buddyFields)
  }
}

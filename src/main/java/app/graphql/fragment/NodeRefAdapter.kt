/*
 * Reads a notification's record object into NotificationFields.Record, keeping __typename and id
 * together with the full BuddiesRecordFields parsed from that same object. After the first pass
 * the reader rewinds, and EntryAdapter reads every record field, including __typename and id a
 * second time. RecordRefAdapter wraps this adapter in obj(true), so the rewind has a buffered
 * object to return to.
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

object NodeRefAdapter : Adapter<NotificationFields.Record> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.Record {
    var __typename: String? = null
    var id: UUID? = null
    var buddiesRecordFields: BuddiesRecordFields? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields again from the start of the same object
    reader.rewind()
    // Both passes read the same JSON object, so the outer id and the id inside buddiesRecordFields
    // come from one source value.
    buddiesRecordFields = EntryAdapter.fromJson(reader, customScalarAdapters)
    return NotificationFields.Record(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      buddiesRecordFields = buddiesRecordFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationFields.Record) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
  }
}

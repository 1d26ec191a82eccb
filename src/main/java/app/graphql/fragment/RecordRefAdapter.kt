/*
 * Reads a reaction notification into NotificationFields.RecordReaction and writes it back, with
 * RecordReactionFields taken from the reaction object itself. Reading nests three levels deep: the
 * record goes through NodeRefAdapter, which rewinds and calls EntryAdapter, which in turn reads
 * comments through ItemRefAdapter. After its own loop this adapter rewinds as well, so that
 * RecordReactionAdapter2 can read the reaction object from its start.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

object RecordRefAdapter : Adapter<NotificationFields.RecordReaction> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "record", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.RecordReaction {
    var __typename: String? = null
    var record: NotificationFields.Record? = null
    var id: UUID? = null
    var recordReactionFields: RecordReactionFields? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // NodeRefAdapter rewinds inside the record object, so obj(true) must buffer that object
        // first; with obj() alone there would be no buffered object to return to.
        1 -> record = NodeRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields again from the start of the same object
    reader.rewind()
    // The fragment pass reads the reaction object, not the nested record, because the rewind
    // returns to the start of the object this adapter is reading.
    recordReactionFields = RecordReactionAdapter2.fromJson(reader, customScalarAdapters)
    return NotificationFields.RecordReaction(
      __typename = __typename ?: missingField(reader, "__typename"),
      record = record ?: missingField(reader, "record"),
      id = id ?: missingField(reader, "id"),
      recordReactionFields = recordReactionFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationFields.RecordReaction) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("record")
    NodeRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.record)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    RecordReactionAdapter2.toJson(writer, customScalarAdapters, value.recordReactionFields)
  }
}

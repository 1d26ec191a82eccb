/*
 * Converts a comment notification into NotificationFields.RecordComment and back, with the nested
 * record typed as Record1 and read by BuddiesRecordAdapter. The loop collects __typename, the
 * record object and id in any order, then the reader rewinds and RecordCommentFieldsAdapter reads
 * the same comment object again for its fragment fields. toJson writes the three own names first
 * and then the fragment's names into the object the caller opened.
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

object RecordLinkAdapter : Adapter<NotificationFields.RecordComment> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "record", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.RecordComment {
    var __typename: String? = null
    var record: NotificationFields.Record1? = null
    var id: UUID? = null
    var recordCommentFields: RecordCommentFields? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The record is buffered through obj(true) before BuddiesRecordAdapter reads it, so a
        // reader may rewind within that nested object.
        1 -> record = BuddiesRecordAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields again from the start of the same object
    reader.rewind()
    recordCommentFields = RecordCommentFieldsAdapter.fromJson(reader, customScalarAdapters)
    // record, __typename and id are required and fail through missingField when absent;
    // recordCommentFields is passed on as read.
    return NotificationFields.RecordComment(
      __typename = __typename ?: missingField(reader, "__typename"),
      record = record ?: missingField(reader, "record"),
      id = id ?: missingField(reader, "id"),
      recordCommentFields = recordCommentFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationFields.RecordComment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("record")
    BuddiesRecordAdapter.obj(true).toJson(writer, customScalarAdapters, value.record)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    RecordCommentFieldsAdapter.toJson(writer, customScalarAdapters, value.recordCommentFields)
  }
}

/*
 * Reads a comment notification into NotificationFields.RecordComment1 and writes it back:
 * __typename, id, a nested record object, and RecordCommentFields taken from the comment object
 * itself. Unlike the two-field adapters, this one owns three names, one of them an object read
 * through BuddiesRecordWrapperAdapter. After the loop the reader rewinds so that
 * RecordCommentFieldsAdapter can read the comment object again from its start.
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

object RecordItemAdapter : Adapter<NotificationFields.RecordComment1> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "record", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationFields.RecordComment1 {
    var __typename: String? = null
    var record: NotificationFields.Record2? = null
    var id: UUID? = null
    var recordCommentFields: RecordCommentFields? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested record object before BuddiesRecordWrapperAdapter reads it;
        // if the record never appears, missingField fails below with "record".
        1 -> record = BuddiesRecordWrapperAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields again from the start of the same object
    reader.rewind()
    // This second pass reads the same comment object the loop just read, so the fragment's fields
    // and this adapter's own fields describe one comment.
    recordCommentFields = RecordCommentFieldsAdapter.fromJson(reader, customScalarAdapters)
    return NotificationFields.RecordComment1(
      __typename = __typename ?: missingField(reader, "__typename"),
      record = record ?: missingField(reader, "record"),
      id = id ?: missingField(reader, "id"),
      recordCommentFields = recordCommentFields
    )
  }

  /**
   * Field order matches RESPONSE_NAMES; the record is written as a nested object, while the
   * fragment's names are added flat after id.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationFields.RecordComment1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("record")
    BuddiesRecordWrapperAdapter.obj(true).toJson(writer, customScalarAdapters, value.record)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    RecordCommentFieldsAdapter.toJson(writer, customScalarAdapters, value.recordCommentFields)
  }
}

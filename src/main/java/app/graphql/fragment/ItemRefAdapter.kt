/*
 * Builds one BuddiesRecordFields.Comment from a comment object and writes it back, keeping
 * __typename and id and the RecordCommentFields read from that same object. EntryAdapter applies
 * it to each element of a record's comments list through obj(true), and that buffering lets the
 * rewind below return to the start of the element. Reading therefore takes two passes: the loop
 * takes the two own fields, then RecordCommentFieldsAdapter rereads the whole element.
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

object ItemRefAdapter : Adapter<BuddiesRecordFields.Comment> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuddiesRecordFields.Comment {
    var __typename: String? = null
    var id: UUID? = null
    var recordCommentFields: RecordCommentFields? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields again from the start of the same object
    reader.rewind()
    recordCommentFields = RecordCommentFieldsAdapter.fromJson(reader, customScalarAdapters)
    return BuddiesRecordFields.Comment(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      recordCommentFields = recordCommentFields
    )
  }

  /**
   * The fragment's names are written straight after id without a name of their own, so the comment
   * comes out as one flat object rather than a nested one.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuddiesRecordFields.Comment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    RecordCommentFieldsAdapter.toJson(writer, customScalarAdapters, value.recordCommentFields)
  }
}

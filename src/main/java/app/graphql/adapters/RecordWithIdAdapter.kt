/*
 * Converts the saveRecordComment result of SaveRecordCommentMutation between JSON and its
 * SaveRecordComment type: __typename, a nested record, an id, and the RecordCommentFields fragment
 * read from the same object. The own fields are read in one pass, with the nested record going
 * through RecordDetailAdapter wrapped by obj(). The reader is then rewound so
 * RecordCommentFieldsAdapter can read the object again.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.SaveRecordCommentMutation
import app.graphql.fragment.RecordCommentFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import java.util.UUID

public object RecordWithIdAdapter : Adapter<SaveRecordCommentMutation.SaveRecordComment> {
  /**
   * The index order sets the when branches: 0 __typename, 1 record, 2 id. The JSON itself may list
   * the keys in any order.
   */
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "record", "id")

  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SaveRecordCommentMutation.SaveRecordComment {
    var _typename: String? = null
    var _record: SaveRecordCommentMutation.Record? = null
    var _id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _record = RecordDetailAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.rewind()
    val recordCommentFields = RecordCommentFieldsAdapter.fromJson(reader, customScalarAdapters)
    // missingField never returns, so these three checks leave the values non-null; they run only
    // after the fragment pass.
    if (_typename == null) missingField(reader, "__typename")
    if (_record == null) missingField(reader, "record")
    if (_id == null) missingField(reader, "id")
    return SaveRecordCommentMutation.SaveRecordComment(
      __typename = _typename,
      record = _record,
      id = _id,
      recordCommentFields = recordCommentFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveRecordCommentMutation.SaveRecordComment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("record")
    RecordDetailAdapter.obj().toJson(writer, customScalarAdapters, value.record)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    // The fragment writes into the object that is already open, adding its fields after id without
    // a name of its own.
    RecordCommentFieldsAdapter.toJson(writer, customScalarAdapters, value.recordCommentFields)
  }
}

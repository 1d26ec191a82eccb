package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.SaveRecordCommentMutation
import app.graphql.fragment.RecordCommentFieldsAdapter
import java.util.UUID

public object RecordWithIdAdapter : K4.a_2<SaveRecordCommentMutation.SaveRecordComment> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "record", "id")

  public override fun a(reader: O4.f_2,
      customScalarAdapters: K4.A_2): SaveRecordCommentMutation.SaveRecordComment {
    var _typename: String? = null
    var _record: SaveRecordCommentMutation.Record? = null
    var _id: UUID? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _record = K4.b_2.c(RecordDetailAdapter).a(reader, customScalarAdapters)
        2 -> _id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the start of the same object.
    reader.X()
    val recordCommentFields = RecordCommentFieldsAdapter.a(reader, customScalarAdapters)
    if (_typename == null) K4.f_2.a(reader, "__typename")
    if (_record == null) K4.f_2.a(reader, "record")
    if (_id == null) K4.f_2.a(reader, "id")
    return SaveRecordCommentMutation.SaveRecordComment(
      __typename = _typename,
      record = _record,
      id = _id,
      recordCommentFields = recordCommentFields
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: SaveRecordCommentMutation.SaveRecordComment,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("record")
    K4.b_2.c(RecordDetailAdapter).b(writer, customScalarAdapters, value.record)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

    RecordCommentFieldsAdapter.b(writer, customScalarAdapters, value.recordCommentFields)
  }
}

package app.graphql.adapters

import app.apollo.UuidAdapters
import app.graphql.FetchRecordsQuery
import app.graphql.fragment.EntryAdapter
import app.graphql.fragment.RecordFieldsAdapter
import java.util.UUID

public object RecordRefAdapter : K4.a_2<FetchRecordsQuery.Node> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public override fun a(reader: O4.f_2, customScalarAdapters: K4.A_2): FetchRecordsQuery.Node {
    var _typename: String? = null
    var _id: UUID? = null
    while (true) {
      when (reader.e2(RESPONSE_NAMES)) {
        0 -> _typename = K4.b_2.a.a(reader, customScalarAdapters)
        1 -> _id = UuidAdapters.uuidAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each fragment reads its fields from the start of the same object.
    reader.X()
    val recordFields = RecordFieldsAdapter.a(reader, customScalarAdapters)
    reader.X()
    val buddiesRecordFields = EntryAdapter.a(reader, customScalarAdapters)
    if (_typename == null) K4.f_2.a(reader, "__typename")
    if (_id == null) K4.f_2.a(reader, "id")
    return FetchRecordsQuery.Node(
      __typename = _typename,
      id = _id,
      recordFields = recordFields,
      buddiesRecordFields = buddiesRecordFields
    )
  }

  public override fun b(
    writer: O4.g_2,
    customScalarAdapters: K4.A_2,
    value: FetchRecordsQuery.Node,
  ) {
    writer.a0("__typename")
    K4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.a0("id")
    UuidAdapters.uuidAdapter.b(writer, customScalarAdapters, value.id)

    RecordFieldsAdapter.b(writer, customScalarAdapters, value.recordFields)
    EntryAdapter.b(writer, customScalarAdapters, value.buddiesRecordFields)
  }
}

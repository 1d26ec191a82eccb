/*
 * Reads and writes a record node of FetchRecordsQuery: its own __typename and id, plus two
 * fragments, one from RecordFieldsAdapter and one from EntryAdapter, each parsed from the same
 * JSON object. Parsing makes three passes over the object and rewinds before each fragment, so the
 * reader it receives must support rewinding. Writing emits the own fields, then each fragment
 * appends its fields into that object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchRecordsQuery
import app.graphql.fragment.EntryAdapter
import app.graphql.fragment.RecordFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

public object RecordRefAdapter : Adapter<FetchRecordsQuery.Node> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchRecordsQuery.Node {
    var _typename: String? = null
    var _id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each fragment reads its fields from the start of the same object.
    reader.rewind()
    val recordFields = RecordFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Without this second rewind, EntryAdapter would start after the keys RecordFieldsAdapter
    // consumed and would not see them.
    reader.rewind()
    val buddiesRecordFields = EntryAdapter.fromJson(reader, customScalarAdapters)
    // These checks come after both fragment passes, so a fragment parsing error surfaces before a
    // missing __typename or id.
    if (_typename == null) missingField(reader, "__typename")
    if (_id == null) missingField(reader, "id")
    return FetchRecordsQuery.Node(
      __typename = _typename,
      id = _id,
      recordFields = recordFields,
      buddiesRecordFields = buddiesRecordFields
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordsQuery.Node,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)

    RecordFieldsAdapter.toJson(writer, customScalarAdapters, value.recordFields)
    EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
  }
}

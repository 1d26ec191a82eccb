/*
 * Maps the record object of the fetch-record query to FetchRecordQuery.Record. One pass reads
 * __typename and id. The reader is then rewound twice, once for RecordFieldsAdapter and once for
 * EntryAdapter, so two fragments are built from the same JSON object. toJson writes the fields of
 * both fragments into the same object after id.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchRecordQuery
import app.graphql.fragment.BuddiesRecordFields as Entry
import app.graphql.fragment.EntryAdapter
import app.graphql.fragment.RecordFields
import app.graphql.fragment.RecordFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

internal object ProfileAdapter : Adapter<FetchRecordQuery.Record> {
  private val RESPONSE_NAMES = listOf("__typename", "id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchRecordQuery.Record {
    var __typename: String? = null
    var recordId: UUID? = null
    var recordFields: RecordFields? = null
    // Entry is the import alias of BuddiesRecordFields.
    var buddiesRecordFields: Entry? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // The JSON field "id" is held in recordId until it is passed on as id; the missingField
        // call below reports it as "id".
        1 -> recordId = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Each fragment reads its fields again from the start of the same object.
    reader.rewind()
    recordFields = RecordFieldsAdapter.fromJson(reader, customScalarAdapters)
    // Needed again because RecordFieldsAdapter has moved the reader on; without it EntryAdapter
    // would not start at the object's first field.
    reader.rewind()
    buddiesRecordFields = EntryAdapter.fromJson(reader, customScalarAdapters)
    // Both fragment results may be null and are passed as read; only __typename and id are
    // enforced.
    return FetchRecordQuery.Record(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = recordId ?: missingField(reader, "id"),
      recordFields = recordFields,
      buddiesRecordFields = buddiesRecordFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordQuery.Record
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    RecordFieldsAdapter.toJson(writer, customScalarAdapters, value.recordFields)
    // Same order as fromJson: the RecordFields fields are written before the BuddiesRecordFields
    // fields.
    EntryAdapter.toJson(writer, customScalarAdapters, value.buddiesRecordFields)
  }
}

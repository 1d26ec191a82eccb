/*
 * Converts one lastWeekRecords element of FetchMeQuery between JSON and
 * FetchMeQuery.LastWeekRecord. fromJson reads __typename and id, rewinds the reader, then lets
 * RecordFieldsAdapter read the RecordFields fragment from the same object. ProgressAdapter wraps
 * this adapter in obj(true) so the rewind has a buffer to go back over. toJson writes the two
 * fields and then the fragment's fields into one flat object.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.FetchMeQuery
import app.graphql.fragment.RecordFields
import app.graphql.fragment.RecordFieldsAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ThreadRefAdapter : Adapter<FetchMeQuery.LastWeekRecord> {
  @Suppress("UNUSED_PARAMETER")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchMeQuery.LastWeekRecord {
    var maybe_typename: String? = null
    var maybe_id: java.util.UUID? = null
    var maybe_recordFields: RecordFields? = null
    // Only __typename and id are picked out here; every other key is left for the fragment pass.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> maybe_typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> maybe_id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // This read must follow the rewind, since the loop above has already consumed the object.
    maybe_recordFields = RecordFieldsAdapter.fromJson(reader, customScalarAdapters)
    val __typename = maybe_typename
    if(__typename == null) {
      missingField(reader, "__typename")
    }
    val id = maybe_id
    if(id == null) {
      missingField(reader, "id")
    }
    return FetchMeQuery.LastWeekRecord(
      __typename = __typename,
      id = id,
      recordFields = maybe_recordFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchMeQuery.LastWeekRecord
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // The fragment writes its own names, so no writer.name call comes before it.
    RecordFieldsAdapter.toJson(writer, customScalarAdapters, value.recordFields)
  }

  val RESPONSE_NAMES = listOf("__typename", "id")
}

/*
 * Handles the top-level response data of FetchRecordReactionsQuery. fromJson takes the
 * recordReactions key of the data object and parses it through ConnectionAdapter3 wrapped by
 * obj(), and writeValue writes it back the same way. The field is required, so a data object
 * lacking recordReactions makes fromJson throw through missingField.
 */
package app.graphql.adapters

import app.graphql.FetchRecordReactionsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object RecordReactionsAdapter: Adapter<FetchRecordReactionsQuery.Data> {
  val RESPONSE_NAMES = listOf("recordReactions")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordReactionsQuery.Data
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchRecordReactionsQuery.Data  {
    var recordReactions: FetchRecordReactionsQuery.RecordReactions? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // This wrapper is unbuffered, so it passes the reader through as it is, and
        // ConnectionAdapter3 gets no rewind support from this level.
        0 -> recordReactions = ConnectionAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FetchRecordReactionsQuery.Data(
      recordReactions = recordReactions ?: missingField(reader, "recordReactions")
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchRecordReactionsQuery.Data
  ) {
    writer.name("recordReactions")
    ConnectionAdapter3.obj().toJson(writer, customScalarAdapters, value.recordReactions)
  }
}

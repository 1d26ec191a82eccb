/*
 * Converts the SaveRecords mutation's response data to and from JSON. Its one required field,
 * saveRecords, is a list of SaveRecord objects, and MeUserAdapter handles each one through
 * obj(true) and list().
 */
package app.graphql.adapters

import app.graphql.SaveRecordsMutation.Data
import app.graphql.SaveRecordsMutation.SaveRecord
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SaveRecordsDataAdapter : Adapter<Data> {
  /**
   * The position of each name here is the index matched in fromJson.
   */
  val RESPONSE_FIELDS = listOf(
    "saveRecords",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _saveRecords: List<SaveRecord>? = null

    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        // Each list element is a non-null SaveRecord; an empty list is accepted as is.
        0 -> _saveRecords = MeUserAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response that never names saveRecords ends in missingField, not an empty list.
    return Data(
      saveRecords = _saveRecords ?: missingField(reader, "saveRecords")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("saveRecords")
    // The same adapter chain is used for writing, so the output keeps the list shape that fromJson
    // reads.
    MeUserAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.saveRecords)
  }
}

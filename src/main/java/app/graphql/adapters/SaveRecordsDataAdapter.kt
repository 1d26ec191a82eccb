package app.graphql.adapters

import app.graphql.SaveRecordsMutation.Data
import app.graphql.SaveRecordsMutation.Me
import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollo.missingField
import json.JsonReader
import json.JsonWriter

object SaveRecordsDataAdapter : Adapter<Data> {
  val RESPONSE_FIELDS = listOf(
    "saveRecords",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _saveRecords: List<Me>? = null

    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        // Each list element is a non-null Me; an empty list is accepted as is.
        0 -> _saveRecords = Adapters.list(Adapters.obj(MeUserAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the loop never saw saveRecords, missingField is called instead of returning null.
    return Data(
      saveRecords = _saveRecords ?: missingField(reader, "saveRecords")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("saveRecords")
    Adapters.list(Adapters.obj(MeUserAdapter, true)).toJson(writer, customScalarAdapters, value.saveRecords)
  }
}

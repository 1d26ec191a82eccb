package app.graphql.adapters

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.Assertions
import app.apollo.CustomScalarAdapters
import app.apollo.JsonReader
import app.apollo.JsonWriter
import app.graphql.AddRecordReactionMutation

object AddRecordReactionDataAdapter : Adapter<AddRecordReactionMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf(
    "addRecordReaction"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecordReactionMutation.Data {
    var _addRecordReaction: AddRecordReactionMutation.AddRecordReaction? = null
    while(true) {
      // The branch number is the field's position in RESPONSE_NAMES; any other result stops
      // reading.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _addRecordReaction = Adapters.obj(RecordAdapter2, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without "addRecordReaction" this fails instead of building Data.
    return AddRecordReactionMutation.Data(
      addRecordReaction = _addRecordReaction ?: Assertions.missingField(reader, "addRecordReaction")
    )
  }

  /**
   * Only the name and value are written; the caller opens and closes the surrounding object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddRecordReactionMutation.Data) {
    writer.name("addRecordReaction")
    Adapters.obj(RecordAdapter2, true).toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.addRecordReaction)
  }
}

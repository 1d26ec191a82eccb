/*
 * Converts the top-level data of the add-record-reaction mutation between JSON and
 * AddRecordReactionMutation.Data, reading its single addRecordReaction object through
 * RecordAdapter2 and writing it back the same way.
 */
package app.graphql.adapters

import app.graphql.AddRecordReactionMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object AddRecordReactionDataAdapter : Adapter<AddRecordReactionMutation.Data> {
  val RESPONSE_NAMES: List<String> = listOf(
    "addRecordReaction"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecordReactionMutation.Data {
    var _addRecordReaction: AddRecordReactionMutation.AddRecordReaction? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) wraps RecordAdapter2 so the nested JSON object is buffered and its braces are
        // consumed around the inner read.
        0 -> _addRecordReaction = RecordAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without addRecordReaction makes missingField throw, so Data is never built with
    // that field absent.
    return AddRecordReactionMutation.Data(
      addRecordReaction = _addRecordReaction ?: missingField(reader, "addRecordReaction")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddRecordReactionMutation.Data) {
    writer.name("addRecordReaction")
    RecordAdapter2.obj(true).toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.addRecordReaction)
  }
}

/*
 * Converts the DeleteRecordComment mutation's response data between JSON and Data. The data holds
 * one required boolean, deleteRecordComment, read and written through BooleanAdapter.
 */
package app.graphql.adapters

import app.graphql.DeleteRecordCommentMutation.Data
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeleteRecordCommentDataAdapter : Adapter<Data> {
  val RESPONSE_FIELDS = listOf(
    "deleteRecordComment",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _deleteRecordComment: Boolean? = null

    // selectName gives the position of the next name in RESPONSE_FIELDS, and the loop stops at the
    // first result that is not a listed index.
    while (true) {
      when(reader.selectName(RESPONSE_FIELDS)) {
        0 -> _deleteRecordComment = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If deleteRecordComment was never read, missingField is called instead of building Data
    // without it.
    return Data(
      deleteRecordComment = _deleteRecordComment ?: missingField(reader, "deleteRecordComment")
    )
  }

  /**
   * Only the name and value are written here. Opening and closing the surrounding object is left
   * to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("deleteRecordComment")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.deleteRecordComment)
  }
}

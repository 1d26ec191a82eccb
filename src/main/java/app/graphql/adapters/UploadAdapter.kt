/*
 * Handles the top-level response data of UploadMutation. fromJson reads the upload key through
 * UploadNodeAdapter wrapped by obj(true), and writeValue writes it back under the same key. The
 * field is required, so a data object without upload makes fromJson throw through missingField.
 */
package app.graphql.adapters

import app.graphql.UploadMutation
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.UploadAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UploadAdapter: Adapter<UploadMutation.Data> {
  val RESPONSE_NAMES = listOf("upload")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadMutation.Data
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UploadMutation.Data  {
    var upload: UploadMutation.Upload? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // Buffering is needed because UploadNodeAdapter rewinds the reader to read its attachment
        // fragment from the start of the upload object, and only a buffered reader can go back
        // that way.
        0 -> upload = UploadNodeAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UploadMutation.Data(
      upload = upload ?: missingField(reader, "upload")
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadMutation.Data
  ) {
    writer.name("upload")
    UploadNodeAdapter.obj(true).toJson(writer, customScalarAdapters, value.upload)
  }
}

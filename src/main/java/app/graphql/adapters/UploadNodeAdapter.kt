/*
 * Converts the upload object of UploadMutation between JSON and its Upload class. Its __typename
 * and UUID id are read directly, and its resource fields are read by AttachmentAdapter from the
 * same object. fromJson scans once for the direct keys, rewinds, then hands the object to
 * AttachmentAdapter, which is why UploadAdapter wraps this adapter with the buffered obj(true). On
 * output the direct keys come first, and AttachmentAdapter appends its keys to the object the
 * wrapper keeps open.
 */
package app.graphql.adapters

import app.apollo.uuidAdapter
import app.graphql.UploadMutation
import app.graphql.fragment.AttachmentAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

object UploadNodeAdapter: Adapter<UploadMutation.Upload> {
  /**
   * The first pass reads only these two keys. Any other key, including ones AttachmentAdapter
   * needs, is skipped by selectName and picked up after the rewind.
   */
  val RESPONSE_NAMES = listOf("__typename", "id")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadMutation.Upload
  ) = writeValue(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UploadMutation.Upload  {
    var typename: String? = null
    var id: UUID? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment fields are read again from the start of the same object
    reader.rewind()
    val resourceFields = AttachmentAdapter.fromJson(reader, customScalarAdapters)

    return UploadMutation.Upload(
      __typename = typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      resourceFields = resourceFields
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadMutation.Upload
  ){
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    AttachmentAdapter.toJson(writer, customScalarAdapters, value.resourceFields)
  }
}

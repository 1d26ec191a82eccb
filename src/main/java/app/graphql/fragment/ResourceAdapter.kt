/*
 * Converts the Resource nested in RecordPhotoFields between JSON and its Kotlin type. It reads
 * __typename and id, rewinds, and passes the same object to AttachmentAdapter, whose result
 * becomes resourceFields.
 */
package app.graphql.fragment

import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.util.UUID

internal object ResourceAdapter : Adapter<RecordPhotoFields.Resource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordPhotoFields.Resource {
    var `__typename`: String? = null
    var id: UUID? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the start of the same object
    reader.rewind()
    // This second read depends on the reader being rewindable; RecordPhotoFieldsAdapter supplies a
    // buffered one through obj(true).
    val resourceFields = AttachmentAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename or id ends in missingField; resourceFields needs no check because its
    // adapter returns a value.
    return RecordPhotoFields.Resource(
      __typename = `__typename` ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      resourceFields = resourceFields
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordPhotoFields.Resource) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    // AttachmentAdapter adds its fields after id in the object the caller opened.
    AttachmentAdapter.toJson(writer, customScalarAdapters, value.resourceFields)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "id")
}

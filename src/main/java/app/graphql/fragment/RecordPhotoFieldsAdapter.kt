/*
 * Converts RecordPhotoFields between JSON and its Kotlin type. Unlike the other adapters in this
 * package, it has no fragment spread of its own, so fromJson reads every field in one pass without
 * rewinding. Only the nested resource object goes to ResourceAdapter, which does its own rewind.
 * toJson writes the fields in RESPONSE_NAMES order.
 */
package app.graphql.fragment

import app.apollo.DateAdapter
import app.apollo.uuidAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.UUID
import kotlinx.datetime.Instant

internal object RecordPhotoFieldsAdapter : Adapter<RecordPhotoFields> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecordPhotoFields {
    var `__typename`: String? = null
    var id: UUID? = null
    var createdAt: Instant? = null
    var updatedAt: Instant? = null
    var url: String? = null
    var deletedAt: Instant? = null
    var resource: RecordPhotoFields.Resource? = null
    while (true) {
      // Each index is the position of the name in RESPONSE_NAMES, so 4 reads url; any result that
      // matches no branch stops the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        // deletedAt uses the nullable adapter, so an explicit JSON null leaves it null; it also
        // stays null if the field is absent.
        5 -> deletedAt = DateAdapter.nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object, which ResourceAdapter needs because it rewinds
        // within it.
        6 -> resource = ResourceAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RecordPhotoFields(
      __typename = `__typename` ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      createdAt = createdAt ?: missingField(reader, "createdAt"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      url = url ?: missingField(reader, "url"),
      deletedAt = deletedAt,
      resource = resource ?: missingField(reader, "resource")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecordPhotoFields) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createdAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("deletedAt")
    // deletedAt is always written, as JSON null when the value has none.
    DateAdapter.nullable().toJson(writer, customScalarAdapters, value.deletedAt)
    writer.name("resource")
    ResourceAdapter.obj(true).toJson(writer, customScalarAdapters, value.resource)
  }

  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "createdAt", "updatedAt", "url", "deletedAt", "resource")
}

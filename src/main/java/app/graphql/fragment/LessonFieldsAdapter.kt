/*
 * Maps one JSON object to and from LessonFields, and all eight of its fields are required.
 * fromJson walks the object's keys once and stores each recognised value in a nullable local
 * chosen by its position in RESPONSE_NAMES. It stops when selectName gives an index past the list,
 * then builds LessonFields and calls missingField for any local that is still null. toJson writes
 * the eight names in list order through the matching built-in or app scalar adapters.
 */
package app.graphql.fragment

import app.apollo.DateAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import app.apollo.uuidAdapter
import kotlinx.datetime.Instant
import java.util.UUID

object LessonFieldsAdapter : Adapter<LessonFields> {
  /**
   * Positions 0 to 7 here are the when branch numbers in fromJson. Adding a field means appending
   * its name here and adding a matching branch there.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "updatedAt", "title", "description", "position", "day", "read")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonFields {
    var __typename: String? = null
    var id: UUID? = null
    var updatedAt: Instant? = null
    var title: String? = null
    var description: String? = null
    var position: Int? = null
    var `day`: Int? = null
    var read: Boolean? = null
    // The loop runs until selectName gives an index outside 0..7. A key seen twice just overwrites
    // the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> updatedAt = DateAdapter.fromJson(reader, customScalarAdapters)
        3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> description = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
        6 -> `day` = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> read = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // read is a Boolean, so false is a real value here. Only a local that was never set is null,
    // and only that case calls missingField.
    return LessonFields(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      title = title ?: missingField(reader, "title"),
      description = description ?: missingField(reader, "description"),
      position = position ?: missingField(reader, "position"),
      `day` = `day` ?: missingField(reader, "day"),
      read = read ?: missingField(reader, "read")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonFields) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("updatedAt")
    DateAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toJson(writer, customScalarAdapters, value.description)
    writer.name("position")
    IntAdapter.toJson(writer, customScalarAdapters, value.position)
    // The name on the wire is plain day. The backticks exist only on the Kotlin side.
    writer.name("day")
    IntAdapter.toJson(writer, customScalarAdapters, value.`day`)
    writer.name("read")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
  }
}

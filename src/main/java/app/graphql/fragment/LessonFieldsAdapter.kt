package app.graphql.fragment

import apollo.adapter.DateAdapter
import apollo.api.BooleanAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.IntAdapter
import apollo.api.ResponseAdapter
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter
import apollo.api.json.ResponseReader
import apollo.api.missingField
import app.apollo.UuidAdapters
import datetime.Timestamp
import java.util.UUID

/**
 * Reads all eight LessonFields members from one JSON object, and every one of them is required.
 */
object LessonFieldsAdapter : ResponseAdapter<LessonFields> {
  /**
   * Each index in this list is the branch number used below. Insert new names at the end or
   * renumber the branches to match.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "updatedAt", "title", "description", "position", "day", "read")

  override fun fromResponse(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): LessonFields {
    var __typename: String? = null
    var id: UUID? = null
    var updatedAt: Timestamp? = null
    var title: String? = null
    var description: String? = null
    var position: Int? = null
    var `day`: Int? = null
    var read: Boolean? = null
    while (true) {
      // Fields are matched by name, so their JSON order does not matter. A repeated name
      // overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromResponse(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.fromResponse(reader, customScalarAdapters)
        2 -> updatedAt = DateAdapter.fromResponse(reader, customScalarAdapters)
        3 -> title = StringAdapter.fromResponse(reader, customScalarAdapters)
        4 -> description = StringAdapter.fromResponse(reader, customScalarAdapters)
        5 -> position = IntAdapter.fromResponse(reader, customScalarAdapters)
        6 -> `day` = IntAdapter.fromResponse(reader, customScalarAdapters)
        7 -> read = BooleanAdapter.fromResponse(reader, customScalarAdapters)
        else -> break
      }
    }

    // No default is used for any field. An absent title, description, position, day or read goes
    // to missingField like the rest.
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

  override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonFields) {
    writer.name("__typename")
    StringAdapter.toResponse(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    UuidAdapters.uuidAdapter.toResponse(writer, customScalarAdapters, value.id)
    writer.name("updatedAt")
    DateAdapter.toResponse(writer, customScalarAdapters, value.updatedAt)
    writer.name("title")
    StringAdapter.toResponse(writer, customScalarAdapters, value.title)
    writer.name("description")
    StringAdapter.toResponse(writer, customScalarAdapters, value.description)
    writer.name("position")
    IntAdapter.toResponse(writer, customScalarAdapters, value.position)
    // The JSON key is plain day. The backquotes exist only in the Kotlin name.
    writer.name("day")
    IntAdapter.toResponse(writer, customScalarAdapters, value.`day`)
    writer.name("read")
    BooleanAdapter.toResponse(writer, customScalarAdapters, value.read)
  }
}

package app.graphql.fragment

import app.graphql.adapters2.CodeScalarAdapter
import apollo.adapter.DateAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter
import apollo.api.json.ResponseReader
import apollo.api.missingField
import apollo.api.nullable
import api.graphql.FollowStatus
import app.apollo.UuidAdapters
import datetime.Timestamp
import java.util.UUID

object FollowStatusFieldsAdapter : ResponseAdapter<FollowStatusFields> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "updatedAt", "status")

  override fun fromResponse(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): FollowStatusFields {
    var __typename: String? = null
    var id: UUID? = null
    var updatedAt: Timestamp? = null
    var status: FollowStatus? = null
    while (true) {
      // Branch numbers 0 to 3 follow RESPONSE_NAMES order. Reordering either one alone mixes up
      // fields.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromResponse(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.fromResponse(reader, customScalarAdapters)
        2 -> updatedAt = DateAdapter.fromResponse(reader, customScalarAdapters)
        // nullable() lets a JSON null through. An absent status key also leaves null, so the two
        // cases look the same.
        3 -> status = CodeScalarAdapter.nullable().fromResponse(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only status may stay null here. A missing __typename, id or updatedAt goes to missingField.
    return FollowStatusFields(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      updatedAt = updatedAt ?: missingField(reader, "updatedAt"),
      status = status
    )
  }

  override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowStatusFields) {
    writer.name("__typename")
    StringAdapter.toResponse(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    UuidAdapters.uuidAdapter.toResponse(writer, customScalarAdapters, value.id)
    writer.name("updatedAt")
    DateAdapter.toResponse(writer, customScalarAdapters, value.updatedAt)
    writer.name("status")
    // The status key is written on every call, whatever its value.
    CodeScalarAdapter.nullable().toResponse(writer, customScalarAdapters, value.status)
  }
}

package app.graphql.fragment

import apollo.adapter.LocalDateAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.DoubleAdapter
import apollo.api.ResponseAdapter
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter
import apollo.api.json.ResponseReader
import apollo.api.missingField
import app.apollo.UuidAdapters
import datetime.LocalDate
import java.util.UUID

/**
 * Reads and writes like WeightEntryAdapter but builds MeFields.LatestRecord, so one object cannot
 * serve both types.
 */
object AltWeightEntryAdapter : ResponseAdapter<MeFields.LatestRecord> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "weight", "localDate")

  override fun fromResponse(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): MeFields.LatestRecord {
    var __typename: String? = null
    var id: UUID? = null
    var weight: Double? = null
    var localDate: LocalDate? = null
    while (true) {
      // Any result that is not an index into RESPONSE_NAMES ends the loop. Indices must match the
      // list order.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromResponse(reader, customScalarAdapters)
        1 -> id = UuidAdapters.uuidAdapter.fromResponse(reader, customScalarAdapters)
        2 -> weight = DoubleAdapter.fromResponse(reader, customScalarAdapters)
        3 -> localDate = LocalDateAdapter.fromResponse(reader, customScalarAdapters)
        else -> break
      }
    }

    // All four fields are required, so a record lacking weight or localDate goes to missingField.
    return MeFields.LatestRecord(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      weight = weight ?: missingField(reader, "weight"),
      localDate = localDate ?: missingField(reader, "localDate")
    )
  }

  override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeFields.LatestRecord) {
    writer.name("__typename")
    StringAdapter.toResponse(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    UuidAdapters.uuidAdapter.toResponse(writer, customScalarAdapters, value.id)
    writer.name("weight")
    DoubleAdapter.toResponse(writer, customScalarAdapters, value.weight)
    writer.name("localDate")
    LocalDateAdapter.toResponse(writer, customScalarAdapters, value.localDate)
  }
}

/*
 * Converts one JSON object to and from MeFields.FirstRecord. fromJson loops over the object's keys
 * and puts each matched value into a nullable local chosen by its index in RESPONSE_NAMES. It then
 * builds the record and throws through missingField for any field not seen. toJson writes
 * __typename, id, weight and localDate in that order. weight uses the built-in DoubleAdapter,
 * while id and localDate go through the app's uuidAdapter and LocalDateAdapter.
 */
package app.graphql.fragment

import app.apollo.LocalDateAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import app.apollo.uuidAdapter
import kotlinx.datetime.LocalDate
import java.util.UUID

object WeightEntryAdapter : Adapter<MeFields.FirstRecord> {
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "weight", "localDate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeFields.FirstRecord {
    var __typename: String? = null
    var id: UUID? = null
    var weight: Double? = null
    var localDate: LocalDate? = null
    while (true) {
      // Any index outside 0..3 ends the loop through else. A key repeated in the JSON is read
      // again and overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = uuidAdapter.fromJson(reader, customScalarAdapters)
        2 -> weight = DoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> localDate = LocalDateAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return MeFields.FirstRecord(
      __typename = __typename ?: missingField(reader, "__typename"),
      id = id ?: missingField(reader, "id"),
      weight = weight ?: missingField(reader, "weight"),
      localDate = localDate ?: missingField(reader, "localDate")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeFields.FirstRecord) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    uuidAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("weight")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.weight)
    writer.name("localDate")
    LocalDateAdapter.toJson(writer, customScalarAdapters, value.localDate)
  }
}
